/*
 * Binds a RelativeLayout-rooted screen holding two title texts, a Banner, two CardViews, three
 * LinearLayouts, a nested RelativeLayout, a ScrollView and three more texts. Both inflate
 * overloads end in bind, which resolves the thirteen children by resource id one after another. It
 * builds the binding only when every lookup returned a view. The first missing child stops the
 * search, and its resource name goes into a NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class ScrollBannerBinding implements ViewBinding {
  /**
   * The only field that is not public; callers reach the root through getRoot.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextViewExt titleOne;

  @NonNull
  public final TextViewExt titleTwo;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  /**
   * Obtained by an id lookup, unlike the root, which bind takes directly from its argument.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewExt textOne;

  @NonNull
  public final TextViewExt textTwo;

  @NonNull
  public final TextViewExt textThree;

  private ScrollBannerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextViewExt titleOne,
      @NonNull TextViewExt titleTwo, @NonNull Banner banner, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
      @NonNull LinearLayout layoutThree, @NonNull RelativeLayout containerLayout,
      @NonNull ScrollView scrollView, @NonNull TextViewExt textOne, @NonNull TextViewExt textTwo,
      @NonNull TextViewExt textThree) {
    this.rootLayout = rootLayout;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.banner = banner;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScrollBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means inflate returns the new root rather than the
    // parent, which bind needs. Attaching, when requested, happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // The order of these checks decides which name is reported when several views are missing.
      // With both banner and scrollView absent, the block exits at banner with id 2131362165, and
      // scrollView is never searched.
      id = 2131362045;
      TextViewExt titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131362049;
      TextViewExt titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = 2131362165;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362203;
      // Banner and CardView are fetched with the generic lookup, so the declared type drives an
      // unchecked cast. A view of another class under this id raises ClassCastException, not the
      // missing-view message.
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = 2131362204;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362730;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131362766;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131363345;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363481;
      TextViewExt textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363579;
      TextViewExt textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast still requires a
      // RelativeLayout root.
      return new ScrollBannerBinding((RelativeLayout) rootView, titleOne, titleTwo, banner, cardOne,
          cardTwo, layoutOne, layoutTwo, layoutThree, containerLayout, scrollView, textOne, textTwo,
          textThree);
    }
    // At this point id holds the value of the failed lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
