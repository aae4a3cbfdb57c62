/*
 * Binds a RelativeLayout-rooted layout that holds a TabLayout, a ViewPager and other children to
 * eleven final public fields. Either inflate overload inflates the layout resource and calls bind.
 * bind looks up all eleven children in ascending id order, leaves the labelled block at the first
 * one not found, and throws a NullPointerException with that resource name. Only after every
 * lookup succeeds is the root cast and the private constructor called. bind sets no behaviour on
 * the views: tabLayout and viewPager are found separately, and nothing here links them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

public final class TabsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final EditTextExt appSearch;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextViewExt no;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextViewExt textView;

  @NonNull
  public final TextViewExt textView13;

  @NonNull
  public final ViewPager viewPager;

  private TabsScreenBinding(@NonNull RelativeLayout rootView, @NonNull Banner adBanner,
      @NonNull EditTextExt appSearch, @NonNull FrameLayout frameLayout, @NonNull TextViewExt no,
      @NonNull ImageView icon, @NonNull ProgressBar loading,
      @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout,
      @NonNull TextViewExt textView, @NonNull TextViewExt textView13,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appSearch = appSearch;
    this.frameLayout = frameLayout;
    this.no = no;
    this.icon = icon;
    this.loading = loading;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textView13 = textView13;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsScreenBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = 2131362165;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362428;
      // appSearch uses the same id value that SearchScreenBinding binds as searchText, so the two
      // layouts share that id under different field names.
      EditTextExt appSearch = ViewBindings.findChildViewById(rootView, id);
      if (appSearch == null) {
        break missingId;
      }

      id = 2131362460;
      // This id differs by one from the id SearchScreenBinding uses for its own frameLayout field,
      // so the two same-named fields are looked up by different ids.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362481;
      TextViewExt no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = 2131362663;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363065;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131363356;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363578;
      TextViewExt textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131363602;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups here, unlike the bindings that cast a root
      // field partway through, so a missing child is always reported before a wrong root type.
      return new TabsScreenBinding((RelativeLayout) rootView, adBanner, appSearch, frameLayout, no,
          icon, loading, relativeLayout, tabLayout, textView, textView13, viewPager);
    }
    // id holds the value from the last assignment before the break, so the name reported is that
    // of the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
