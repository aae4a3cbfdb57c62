/*
 * Holds typed references to a layout with a RelativeLayout root containing text views, six rows,
 * three cards, five checkboxes, six RelativeLayout items, a ScrollView, a Switch and a Banner. The
 * inflate overloads inflate one layout resource and hand its root to bind. bind resolves
 * thirty-two children by ID in a fixed order, stopping at the first one that is absent and
 * throwing a NullPointerException named after it. headerLayout is not looked up but set to the
 * root, so it and getRoot() are the same RelativeLayout. All fields are final and set once by the
 * private constructor, whose only caller is bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class SettingsPanelBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and, as the same object, through headerLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextViewExt captionText;

  /**
   * firstRow to sixthRow are filled from six consecutive lookups in this order.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final TextViewExt labelOne;

  @NonNull
  public final TextViewExt labelTwo;

  /**
   * Not found by ID: bind passes the root here, so this is getRoot() itself, not a child of it.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Typed as Banner, so the view under its ID must be a Banner or subclass; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Banner adBanner;

  /**
   * cardOne to cardThree come from three lookups made in this order, after the banner and before
   * any checkbox.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  /**
   * checkOne to checkFive are filled in bind's lookup order and matched to constructor parameters
   * by position.
   */
  @NonNull
  public final AppCompatCheckBox checkOne;

  @NonNull
  public final AppCompatCheckBox checkTwo;

  @NonNull
  public final AppCompatCheckBox checkThree;

  @NonNull
  public final AppCompatCheckBox checkFour;

  @NonNull
  public final AppCompatCheckBox checkFive;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * itemOne to itemSix follow optionsLayout in lookup order and are matched by position.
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
   * A ScrollView found by ID below the root; it is a separate view from the root, which is a
   * RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound as the platform android.widget.Switch; the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextViewExt footerOne;

  @NonNull
  public final TextViewExt footerTwo;

  /**
   * Private and called only from bind, which supplies every argument non-null; values are stored
   * as given, with no checks.
   */
  private SettingsPanelBinding(@NonNull RelativeLayout root, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText, @NonNull LinearLayout contentLayout,
      @NonNull TextViewExt captionText, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout sixthRow, @NonNull TextViewExt labelOne, @NonNull TextViewExt labelTwo,
      @NonNull RelativeLayout headerLayout, @NonNull Banner adBanner, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull CardView cardThree, @NonNull AppCompatCheckBox checkOne,
      @NonNull AppCompatCheckBox checkTwo, @NonNull AppCompatCheckBox checkThree,
      @NonNull AppCompatCheckBox checkFour, @NonNull AppCompatCheckBox checkFive,
      @NonNull LinearLayout optionsLayout, @NonNull RelativeLayout itemOne,
      @NonNull RelativeLayout itemTwo, @NonNull RelativeLayout itemThree,
      @NonNull RelativeLayout itemFour, @NonNull RelativeLayout itemFive,
      @NonNull RelativeLayout itemSix, @NonNull ScrollView scrollView, @NonNull Switch toggleSwitch,
      @NonNull TextViewExt footerOne, @NonNull TextViewExt footerTwo) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.headerLayout = headerLayout;
    this.adBanner = adBanner;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.checkFive = checkFive;
    this.optionsLayout = optionsLayout;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.scrollView = scrollView;
    this.toggleSwitch = toggleSwitch;
    this.footerOne = footerOne;
    this.footerTwo = footerTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558471, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and end at the first null; a layout lacking several of these
      // views reports only the earliest one in this order.
      id = 2131361949;
      TextViewExt adPermissionManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerTitle == null) {
        break missingId;
      }

      id = 2131361950;
      TextViewExt adPermissionManagerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerSubtitle == null) {
        break missingId;
      }

      id = 2131361951;
      LinearLayout adPermissionManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerContent == null) {
        break missingId;
      }

      // Each result is assigned to a typed local, so a view found under an ID but of another type
      // fails with ClassCastException rather than the missing-view exception.
      id = 2131361952;
      TextViewExt adPermissionManagerCaption = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerCaption == null) {
        break missingId;
      }

      id = 2131361953;
      LinearLayout adPermissionManagerRowOne = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerRowOne == null) {
        break missingId;
      }

      id = 2131361954;
      LinearLayout adPermissionManagerRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerRowTwo == null) {
        break missingId;
      }

      id = 2131361955;
      LinearLayout adPermissionManagerRowThree = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerRowThree == null) {
        break missingId;
      }

      id = 2131361956;
      LinearLayout adPermissionManagerRowFour = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerRowFour == null) {
        break missingId;
      }

      id = 2131361957;
      LinearLayout adPermissionManagerRowFive = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerRowFive == null) {
        break missingId;
      }

      id = 2131361958;
      LinearLayout adPermissionManagerRowSix = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerRowSix == null) {
        break missingId;
      }

      id = 2131361960;
      TextViewExt adPermissionManagerPersonalizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerPersonalizedLabel == null) {
        break missingId;
      }

      id = 2131361961;
      TextViewExt adPermissionManagerAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerAgeLabel == null) {
        break missingId;
      }

      // The root is cast here, after twelve lookups; if it is not a RelativeLayout,
      // ClassCastException is thrown before the banner and the rest are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131362165;
      // The banner is only located here; bind calls nothing on it and does not configure it.
      Banner adPermissionManagerNativeAdDown = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerNativeAdDown == null) {
        break missingId;
      }

      id = 2131362203;
      CardView adPermissionManagerCardOne = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerCardOne == null) {
        break missingId;
      }

      id = 2131362204;
      CardView adPermissionManagerCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerCardTwo == null) {
        break missingId;
      }

      id = 2131362205;
      CardView adPermissionManagerCardThree = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerCardThree == null) {
        break missingId;
      }

      id = 2131362232;
      // Five checkbox lookups follow in a row, stored as checkOne to checkFive in this order.
      AppCompatCheckBox adPermissionManagerToggleOne = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerToggleOne == null) {
        break missingId;
      }

      id = 2131362234;
      AppCompatCheckBox adPermissionManagerToggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerToggleTwo == null) {
        break missingId;
      }

      id = 2131362235;
      AppCompatCheckBox adPermissionManagerToggleThree = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerToggleThree == null) {
        break missingId;
      }

      id = 2131362236;
      AppCompatCheckBox adPermissionManagerToggleFour = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerToggleFour == null) {
        break missingId;
      }

      id = 2131362239;
      AppCompatCheckBox adPermissionManagerToggleFive = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerToggleFive == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout adPermissionManagerOptions = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerOptions == null) {
        break missingId;
      }

      id = 2131363118;
      // Six RelativeLayout lookups follow, stored as itemOne to itemSix in the order they appear
      // here.
      RelativeLayout adPermissionManagerBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerBtnOne == null) {
        break missingId;
      }

      id = 2131363183;
      RelativeLayout adPermissionManagerBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerBtnTwo == null) {
        break missingId;
      }

      id = 2131363189;
      RelativeLayout adPermissionManagerBtnThree = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerBtnThree == null) {
        break missingId;
      }

      id = 2131363190;
      RelativeLayout adPermissionManagerBtnFour = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerBtnFour == null) {
        break missingId;
      }

      id = 2131363191;
      RelativeLayout adPermissionManagerBtnFive = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerBtnFive == null) {
        break missingId;
      }

      id = 2131363204;
      RelativeLayout adPermissionManagerBtnSix = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerBtnSix == null) {
        break missingId;
      }

      id = 2131363345;
      ScrollView adPermissionManagerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerScrollview == null) {
        break missingId;
      }

      id = 2131363351;
      // The found view must be a platform Switch, since the local is typed that way.
      Switch adPermissionManagerSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerSwitchCompat == null) {
        break missingId;
      }

      id = 2131363572;
      TextViewExt adPermissionManagerFooterOne = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerFooterOne == null) {
        break missingId;
      }

      // Final lookup; if it fails, id still holds this value, so the exception names this footer's
      // resource.
      id = 2131363573;
      TextViewExt adPermissionManagerFooterTwo = ViewBindings.findChildViewById(rootView, id);
      if (adPermissionManagerFooterTwo == null) {
        break missingId;
      }

      // rootLayout fills both the root parameter and headerLayout. All other arguments are matched
      // by position, so reordering same-typed ones, such as the rows, cards, checkboxes or items,
      // would compile yet bind fields to the wrong views.
      return new SettingsPanelBinding(rootLayout, adPermissionManagerTitle,
          adPermissionManagerSubtitle, adPermissionManagerContent, adPermissionManagerCaption,
          adPermissionManagerRowOne, adPermissionManagerRowTwo, adPermissionManagerRowThree,
          adPermissionManagerRowFour, adPermissionManagerRowFive, adPermissionManagerRowSix,
          adPermissionManagerPersonalizedLabel, adPermissionManagerAgeLabel,
          rootLayout, adPermissionManagerNativeAdDown, adPermissionManagerCardOne,
          adPermissionManagerCardTwo, adPermissionManagerCardThree, adPermissionManagerToggleOne,
          adPermissionManagerToggleTwo, adPermissionManagerToggleThree, adPermissionManagerToggleFour,
          adPermissionManagerToggleFive, adPermissionManagerOptions, adPermissionManagerBtnOne,
          adPermissionManagerBtnTwo, adPermissionManagerBtnThree, adPermissionManagerBtnFour,
          adPermissionManagerBtnFive, adPermissionManagerBtnSix, adPermissionManagerScrollview,
          adPermissionManagerSwitchCompat, adPermissionManagerFooterOne,
          adPermissionManagerFooterTwo);
    }
    // getResourceName turns the failing ID into a package:type/entry name. For example, if the
    // third checkbox lookup returns null, id was last set to that view's ID and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
