/*
 * Binds a RelativeLayout-rooted layout to eighteen public view fields. Either inflate overload
 * produces the root and passes it to bind. bind looks up seventeen required children in ascending
 * id order and leaves the labelled block at the first null, so the thrown NullPointerException
 * names only that first missing child. The root is not looked up: it is cast to RelativeLayout and
 * passed as both rootView and rootLayout. Several id values here, such as those for adBanner,
 * searchText, icon, relativeLayout and textView, are also looked up by TabsScreenBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextViewExt appSubTitle;

  @NonNull
  public final TextViewExt appTitle;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final EditTextExt searchText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout layoutControls;

  @NonNull
  public final TextViewExt textView10;

  @NonNull
  public final TextViewExt textView12;

  @NonNull
  public final TextViewExt textView;

  private SearchScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ImageView logo, @NonNull TextViewExt appSubTitle, @NonNull TextViewExt appTitle,
      @NonNull Banner adBanner, @NonNull EditTextExt searchText,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView btnBack,
      @NonNull ImageView menuIcon, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout layoutControls, @NonNull TextViewExt textView10,
      @NonNull TextViewExt textView12, @NonNull TextViewExt textView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.logo = logo;
    this.appSubTitle = appSubTitle;
    this.appTitle = appTitle;
    this.adBanner = adBanner;
    this.searchText = searchText;
    this.frameLayout = frameLayout;
    this.btnBack = btnBack;
    this.menuIcon = menuIcon;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.layoutControls = layoutControls;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no parent layout params and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the inflated root; when attachToParent is true
    // the root is added to parent afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in ascending id order; if both actionBar and recyclerView were absent, this
      // first check fails and the message names only actionBar's resource.
      id = 2131361899;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131361901;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131361905;
      TextViewExt appSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubTitle == null) {
        break missingId;
      }

      id = 2131361906;
      TextViewExt appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = 2131362165;
      // Like every lookup here, the result is cast unchecked to the declared type, so a view of
      // another class under this id throws ClassCastException rather than the missing-view
      // exception.
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362428;
      EditTextExt searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = 2131362461;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362614;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = 2131362659;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131362663;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself; the cast happens before the
      // remaining checks, so a root that is not a RelativeLayout throws ClassCastException even
      // when later children are missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131363178;
      RelativeLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = 2131363513;
      TextViewExt textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131363521;
      // textView10, textView12 and textView are all TextViewExt and differ only by id, so swapping
      // two of these ids would bind the wrong views without any error.
      TextViewExt textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private rootView and once as the public rootLayout
      // field, so getRoot() and rootLayout return the same object.
      return new SearchScreenBinding(rootLayout, actionBar, logo, appSubTitle, appTitle,
          adBanner, searchText, frameLayout, btnBack, menuIcon, icon, linearLayout,
          recyclerView, relativeLayout, rootLayout, layoutControls, textView10, textView12,
          textView);
    }
    // Reached only by a break; id still holds the value assigned just before the failed lookup, so
    // the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
