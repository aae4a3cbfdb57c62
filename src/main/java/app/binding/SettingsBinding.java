/*
 * Binds a RelativeLayout-rooted layout of eighteen child views: two ImageView, a Banner, two
 * AppCompatCheckBox, a LinearLayout, five RelativeLayout rows, a ScrollView, two Switch, a
 * TutorialView and three TextViewExt. inflate creates the tree and passes it to bind. bind looks
 * up each child by id in a fixed order and only then calls the private constructor, so every
 * public field is non-null on any instance. The first missing child stops the lookups and raises a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.widget.TutorialView;
import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final AppCompatCheckBox vibratePress;

  @NonNull
  public final AppCompatCheckBox vibratePlatter;

  @NonNull
  public final LinearLayout container;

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

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final Switch lockScreenSwitch;

  @NonNull
  public final Switch hiddenAppsSwitch;

  @NonNull
  public final TutorialView screenTutorial;

  @NonNull
  public final TextViewExt descriptionImportPreset;

  @NonNull
  public final TextViewExt footerText;

  @NonNull
  public final TextViewExt titleText;

  /**
   * Private, so bind is the only way to get an instance and the non-null fields hold. The argument
   * order in bind must match this list: several parameters share a type, so a swap would still
   * compile but bind the wrong views.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView logoImage, @NonNull Banner adBanner,
      @NonNull AppCompatCheckBox vibratePress, @NonNull AppCompatCheckBox vibratePlatter,
      @NonNull LinearLayout container, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
      @NonNull ScrollView scroller, @NonNull Switch lockScreenSwitch,
      @NonNull Switch hiddenAppsSwitch, @NonNull TutorialView screenTutorial,
      @NonNull TextViewExt descriptionImportPreset, @NonNull TextViewExt footerText,
      @NonNull TextViewExt titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.adBanner = adBanner;
    this.vibratePress = vibratePress;
    this.vibratePlatter = vibratePlatter;
    this.container = container;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.scroller = scroller;
    this.lockScreenSwitch = lockScreenSwitch;
    this.hiddenAppsSwitch = hiddenAppsSwitch;
    this.screenTutorial = screenTutorial;
    this.descriptionImportPreset = descriptionImportPreset;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eighteen lookups share one id variable, and each writes its id first, so a break leaves
    // id at the first missing child. Example: if both checkboxes and the LinearLayout are found
    // but rowOne is not, id is 2131363118 and the lookups for rowTwo onward never run.
    missingId: {
      id = 2131361965;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131361966;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The same id is bound as adBanner in BannerRecyclerBinding.
      id = 2131362165;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362226;
      AppCompatCheckBox vibratePress = ViewBindings.findChildViewById(rootView, id);
      if (vibratePress == null) {
        break missingId;
      }

      id = 2131362227;
      AppCompatCheckBox vibratePlatter = ViewBindings.findChildViewById(rootView, id);
      if (vibratePlatter == null) {
        break missingId;
      }

      // This id is bound as llAd in BannerRecyclerBinding and as downloadOnAds in
      // CheckBoxPagerBinding; here it is bound as container.
      id = 2131362721;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rowOne uses the id that BannerRecyclerBinding and CheckBoxPagerBinding expose as
      // layoutContent.
      id = 2131363118;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131363143;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363169;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363170;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131363181;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363345;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = 2131363351;
      // The field type is android.widget.Switch, so the view found must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      Switch lockScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenSwitch == null) {
        break missingId;
      }

      id = 2131363353;
      Switch hiddenAppsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hiddenAppsSwitch == null) {
        break missingId;
      }

      id = 2131363447;
      TutorialView screenTutorial = ViewBindings.findChildViewById(rootView, id);
      if (screenTutorial == null) {
        break missingId;
      }

      id = 2131363492;
      TextViewExt descriptionImportPreset = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImportPreset == null) {
        break missingId;
      }

      id = 2131363547;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eighteen lookups pass; another root type
      // throws ClassCastException here.
      return new SettingsBinding((RelativeLayout) rootView, iconImage, logoImage, adBanner,
          vibratePress, vibratePlatter, container, rowOne, rowTwo, rowThree, rowFour, rowFive,
          scroller, lockScreenSwitch, hiddenAppsSwitch, screenTutorial, descriptionImportPreset,
          footerText, titleText);
    }
    // getResourceName turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
