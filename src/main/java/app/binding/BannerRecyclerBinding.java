/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout: a
 * Banner, a LinearLayout, a RecyclerView, a nested RelativeLayout and two TextViewExt. The inflate
 * overloads create the view tree and hand it to bind. bind looks up each child by id and only then
 * builds the object through the private constructor, so every public field is non-null once an
 * instance exists.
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

public final class BannerRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextViewExt text1;

  @NonNull
  public final TextViewExt text2;

  private BannerRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull Banner adBanner,
      @NonNull LinearLayout llAd, @NonNull RecyclerView rvContent,
      @NonNull RelativeLayout layoutContent, @NonNull TextViewExt text1,
      @NonNull TextViewExt text2) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.llAd = llAd;
    this.rvContent = rvContent;
    this.layoutContent = layoutContent;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that passes no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the inflater is
    // always told not to attach; attaching happens by hand below. With attachToParent true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // holds the first view that was not found, in the order listed here. Example: if the
    // RecyclerView is absent, the Banner and LinearLayout checks pass, id ends at 2131363092, and
    // that id's resource name goes into the exception.
    missingId: {
      id = 2131362165;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131363519;
      TextViewExt text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363545;
      TextViewExt text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new BannerRecyclerBinding((RelativeLayout) rootView, adBanner, llAd, rvContent,
          layoutContent, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
