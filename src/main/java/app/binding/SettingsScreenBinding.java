/*
 * Binds a screen layout whose RelativeLayout root holds eighteen required children: three
 * TextViewExt texts, an ImageView, a Banner, a CardView, a LinearLayout, two RecyclerViews, five
 * RelativeLayout rows, three AppCompatCheckBoxes and a Switch. inflate builds the tree and hands
 * it to bind. bind looks up each child by id and either constructs the holder or throws, naming
 * the first id not found. Every reference is final and set once in the private constructor, so one
 * instance always describes one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class SettingsScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final AppCompatCheckBox checkBoxThree;

  @NonNull
  public final AppCompatCheckBox checkBoxTwo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextViewExt footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  /**
   * Many parameters share a type: five RelativeLayouts, three check boxes, three text views and
   * two RecyclerViews. Swapping two of them compiles and silently binds the wrong view. The call
   * at the end of bind must list them in exactly this order, which differs from the lookup order.
   */
  private SettingsScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner adBanner,
      @NonNull CardView cardView, @NonNull AppCompatCheckBox checkBoxOne,
      @NonNull AppCompatCheckBox checkBoxThree, @NonNull AppCompatCheckBox checkBoxTwo,
      @NonNull LinearLayout contentLayout,
      @NonNull TextViewExt footerText, @NonNull ImageView iconImage,
      @NonNull RecyclerView itemList, @NonNull RecyclerView secondList,
      @NonNull TextViewExt subtitleText, @NonNull Switch toggleSwitch,
      @NonNull TextViewExt titleText, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive) {
    this.rootLayout = rootLayout;
    this.adBanner = adBanner;
    this.cardView = cardView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.secondList = secondList;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false, and the parent still supplies
    // layout params. A requested attach is done with addView, which needs a non-null parent.
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, not by id value: iconImage is checked before titleText
      // even though its id is larger. If both are present but subtitleText is missing, id is left
      // at 2131361844 and that id is reported.
      id = 2131361843;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131361809;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361844;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362165;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362202;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363091;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131363117;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      // The same id value is used by bottomLayout in CardItemBinding. This does not clash because
      // each lookup searches only under the root it is given.
      id = 2131363118;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363128;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363129;
      AppCompatCheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131363144;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131363145;
      AppCompatCheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = 2131363146;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363147;
      AppCompatCheckBox checkBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThree == null) {
        break missingId;
      }

      id = 2131363351;
      // Each lookup's result is cast to its variable's type at assignment. A view with the right
      // id but an unrelated class therefore fails with ClassCastException rather than the
      // missing-view exception.
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131363518;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails with
      // ClassCastException.
      return new SettingsScreenBinding((RelativeLayout) rootView, adBanner, cardView, checkBoxOne,
          checkBoxThree, checkBoxTwo, contentLayout, footerText, iconImage, itemList, secondList,
          subtitleText, toggleSwitch, titleText, rowOne, rowTwo, rowThree, rowFour, rowFive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as written in resources. For an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
