/*
 * Binds a top-level screen layout with a title, a Banner, a linear container, two RecyclerViews,
 * two inner RelativeLayouts and two labels. Either inflate overload creates the tree and passes
 * the root to bind. bind resolves nine children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root RelativeLayout also fills
 * secondLayout, so root and secondLayout always refer to the same object. The constructor's
 * parameter order differs from the lookup order, so changes must keep both in step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final TextViewExt firstLabel;

  @NonNull
  public final TextViewExt secondLabel;

  private MainScreenBinding(@NonNull RelativeLayout root, @NonNull Banner banner,
      @NonNull LinearLayout container, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull TextViewExt title, @NonNull TextViewExt firstLabel,
      @NonNull TextViewExt secondLabel) {
    this.root = root;
    this.banner = banner;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.title = title;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a free-standing root, so the caller places it, for example as
    // a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and addView is done separately, which keeps bind working on the
    // inflated root while the parent still supplies layout params.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    missingId: {
      // The title is looked up first, ahead of the views declared before it in the field list;
      // this order decides which id is reported when several views are missing.
      id = 2131361897;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362165;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363088;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // secondLayout is the root cast to RelativeLayout, not a child lookup, so no id guards it
      // and a non-RelativeLayout root fails here.
      RelativeLayout secondLayout = (RelativeLayout) rootView;

      id = 2131363131;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131363527;
      TextViewExt firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not lookup order: title, found first, goes
      // ninth, after the seven views before it.
      return new MainScreenBinding((RelativeLayout) rootView, banner, container, firstList,
          secondList, firstLayout, secondLayout, thirdLayout, title, firstLabel, secondLabel);
    }
    // Entered only through a break, with id still holding the failed lookup. For example, if every
    // view up to thirdLayout is found but firstLabel is not, firstLabel's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
