/*
 * Gives typed access to a scrollable layout: a ScrollView root holding five ImageViews, two
 * LinearLayout rows, six RelativeLayout items and a TextViewExt title. The inflate overloads
 * inflate one layout resource and pass its root to bind. bind resolves fourteen children by ID in
 * a fixed order and stops at the first that is absent, reporting it by resource name in a
 * NullPointerException. contentScroll is not looked up; it is the root itself, so it and getRoot()
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ScrollMenuBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, or through contentScroll, which holds the same
   * ScrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  /**
   * itemOne to itemSix are filled from six consecutive lookups in bind, matched by position in the
   * constructor call.
   */
  @NonNull
  public final RelativeLayout itemOne;

  @NonNull
  public final RelativeLayout itemTwo;

  @NonNull
  public final RelativeLayout itemThree;

  @NonNull
  public final RelativeLayout itemFour;

  @NonNull
  public final RelativeLayout itemFive;

  @NonNull
  public final RelativeLayout itemSix;

  /**
   * Not resolved by ID: bind fills it with the root view, so anything done to it, such as
   * scrolling, acts on getRoot() as well.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextViewExt titleText;

  /**
   * Private and called only from bind, which supplies every argument non-null; values are stored
   * without further checks.
   */
  private ScrollMenuBinding(@NonNull ScrollView root, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull RelativeLayout itemOne, @NonNull RelativeLayout itemTwo,
      @NonNull RelativeLayout itemThree, @NonNull RelativeLayout itemFour,
      @NonNull RelativeLayout itemFive, @NonNull RelativeLayout itemSix,
      @NonNull ScrollView contentScroll, @NonNull TextViewExt titleText) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true; the inflater itself is always told not to attach.
    View root = inflater.inflate(2131558472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first five lookups fill iconOne to iconFive in this order, and the constructor call
      // receives them in the same order.
      id = 2131362589;
      ImageView adSettingsItemImageOne = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsItemImageOne == null) {
        break missingId;
      }

      id = 2131362590;
      ImageView adSettingsItemImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsItemImageTwo == null) {
        break missingId;
      }

      id = 2131362591;
      ImageView adSettingsItemImageThree = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsItemImageThree == null) {
        break missingId;
      }

      id = 2131362592;
      ImageView adSettingsItemImageFour = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsItemImageFour == null) {
        break missingId;
      }

      id = 2131362650;
      ImageView adSettingsItemImageFive = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsItemImageFive == null) {
        break missingId;
      }

      // The two LinearLayout rows come next, stored as firstRow and secondRow.
      id = 2131362721;
      LinearLayout adSettingsFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsFirstRow == null) {
        break missingId;
      }

      id = 2131362723;
      LinearLayout adSettingsSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsSecondRow == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout adSettingsGdprItem = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsGdprItem == null) {
        break missingId;
      }

      id = 2131363276;
      RelativeLayout adSettingsPrivacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsPrivacyPolicyBtn == null) {
        break missingId;
      }

      id = 2131363277;
      RelativeLayout adSettingsViewPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsViewPermissionBtn == null) {
        break missingId;
      }

      id = 2131363278;
      RelativeLayout adSettingsFileResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsFileResetBtn == null) {
        break missingId;
      }

      id = 2131363279;
      RelativeLayout adSettingsPreLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsPreLayout == null) {
        break missingId;
      }

      id = 2131363280;
      RelativeLayout adSettingsAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsAppInfo == null) {
        break missingId;
      }

      // The root is cast here, after thirteen lookups and before the title lookup; a root that is
      // not a ScrollView throws ClassCastException at this point, before the title is checked.
      ScrollView rootScroll = (ScrollView) rootView;

      // Last lookup; if it fails, id keeps this value when control reaches the exception below.
      id = 2131363573;
      TextViewExt adSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsTitle == null) {
        break missingId;
      }

      // rootScroll is passed twice, as root and as contentScroll. Every other argument is a
      // distinct lookup result matched to its field by position, so swapping two of the same type
      // would compile but bind fields to the wrong views.
      return new ScrollMenuBinding(rootScroll, adSettingsItemImageOne,
          adSettingsItemImageTwo, adSettingsItemImageThree, adSettingsItemImageFour,
          adSettingsItemImageFive, adSettingsFirstRow, adSettingsSecondRow, adSettingsGdprItem,
          adSettingsPrivacyPolicyBtn, adSettingsViewPermissionBtn, adSettingsFileResetBtn,
          adSettingsPreLayout, adSettingsAppInfo, rootScroll, adSettingsTitle);
    }
    // Example: if itemThree's lookup returns null, the break leaves id at that view's ID,
    // getResourceName turns it into its package:type/entry name for the message, and the later
    // lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
