/*
 * Binds a RelativeLayout-rooted layout holding a checkbox, a LinearLayout, a progress bar, a
 * nested RelativeLayout, three TextViewExt and a ViewPager. inflate builds the tree and passes it
 * to bind. bind resolves the eight children in a fixed order and calls the private constructor
 * only when all are found, so each public field is non-null on any instance, and getRoot returns
 * the RelativeLayout that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnolor.base.view.TextViewExt;

public final class CheckBoxPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout downloadOnAds;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextViewExt description;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final TextViewExt authenticity;

  @NonNull
  public final ViewPager vpContent;

  private CheckBoxPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout downloadOnAds,
      @NonNull ProgressBar progress, @NonNull RelativeLayout layoutContent,
      @NonNull TextViewExt description, @NonNull TextViewExt title,
      @NonNull TextViewExt authenticity, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.downloadOnAds = downloadOnAds;
    this.progress = progress;
    this.layoutContent = layoutContent;
    this.description = description;
    this.title = title;
    this.authenticity = authenticity;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the parent only supplies layout params; adding happens below
    // when requested. That step needs a non-null parent, since addView on null throws
    // NullPointerException.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable doubles as the error report: it is set before every lookup, so a break
    // carries the id of the first child that came back null. Example: if the checkbox and
    // LinearLayout are found but the progress bar is not, id is 2131363065 when the block exits.
    missingId: {
      id = 2131362219;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The same id is bound as llAd in BannerRecyclerBinding and as container in SettingsBinding,
      // and there too it is expected to be a LinearLayout.
      id = 2131362721;
      LinearLayout downloadOnAds = ViewBindings.findChildViewById(rootView, id);
      if (downloadOnAds == null) {
        break missingId;
      }

      id = 2131363065;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131363519;
      TextViewExt description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131363553;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363575;
      TextViewExt authenticity = ViewBindings.findChildViewById(rootView, id);
      if (authenticity == null) {
        break missingId;
      }

      id = 2131363654;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new CheckBoxPagerBinding((RelativeLayout) rootView, checkbox, downloadOnAds,
          progress, layoutContent, description, title, authenticity, vpContent);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view; the error surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
