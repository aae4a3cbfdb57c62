/*
 * Binds a weather page layout, a FrameLayout holding a ViewPager and an indicator among other
 * views, to typed fields. inflate builds the layout from a fixed resource and passes its root to
 * bind. bind looks up each child by ID in a fixed order and throws an exception naming the first
 * one missing. Otherwise it stores all the views in final fields for callers to use directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.PagerIndicatorWeather;
import com.alnolor.base.ads.Banner;

public final class WeatherPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnDate;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnWeather;

  @NonNull
  public final PagerIndicatorWeather indicator;

  @NonNull
  public final RelativeLayout rlHolder;

  @NonNull
  public final ViewPager viewPager;

  private WeatherPageBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnDate, @NonNull ImageView btnSettings, @NonNull ImageView btnWeather,
      @NonNull PagerIndicatorWeather indicator, @NonNull RelativeLayout rlHolder,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnDate = btnDate;
    this.btnSettings = btnSettings;
    this.btnWeather = btnWeather;
    this.indicator = indicator;
    this.rlHolder = rlHolder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes, and the caller
    // sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params. Attaching is done by
    // addView so bind gets the layout root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping construction. Only the first missing view
    // is reported, because the lookups run in order.
    missingId: {
      id = R.id.banner;
      // Searches descendants of the root, not the root itself, and casts the result to the
      // declared type.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnDate;
      ImageView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.im_not;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnWeather;
      ImageView btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicatorWeather indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rlHolder;
      RelativeLayout rlHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlHolder == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new WeatherPageBinding((FrameLayout) rootView, banner, btnDate, btnSettings, btnWeather,
          indicator, rlHolder, viewPager);
    }
    // For example, if viewPager is missing, id still holds R.id.viewPager. The message then ends
    // with its full resource name, in the form package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
