/*
 * Binds a ConstraintLayout-rooted layout to typed references for 38 descendant views: 18
 * ImageViews, 13 TouchPanelChild views, three nested ConstraintLayouts, three ThemeBackground
 * views and one Guideline. inflate builds the layout detached and passes its root to bind, and
 * bind can also be called directly on an existing root. bind fetches each child by resource id in
 * one fixed sequence, and the private constructor is reached only after all 38 lookups succeed, so
 * callers never see a partly filled instance. A single missing child aborts the whole bind with a
 * NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.widget.TouchPanelChild;

/**
 * Every field is final and set once in the constructor, so the references never change after bind
 * returns, even if the view tree later does.
 */
public final class ThemePanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First block of eight images, looked up under consecutive ids from 2131362256 to 2131362263.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  /**
   * Six touch panels whose ids directly follow image8's, running from 2131362264 to 2131362269.
   */
  @NonNull
  public final TouchPanelChild touchPanel1;

  @NonNull
  public final TouchPanelChild touchPanel2;

  @NonNull
  public final TouchPanelChild touchPanel3;

  @NonNull
  public final TouchPanelChild touchPanel4;

  @NonNull
  public final TouchPanelChild touchPanel5;

  @NonNull
  public final TouchPanelChild touchPanel6;

  /**
   * Three ConstraintLayouts held as children of the root, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Second block of eight images, ids 2131362349 through 2131362356.
   */
  @NonNull
  public final ImageView image9;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image13;

  @NonNull
  public final ImageView image14;

  @NonNull
  public final ImageView image15;

  @NonNull
  public final ImageView image16;

  /**
   * Second group of six touch panels, ids 2131362369 through 2131362374.
   */
  @NonNull
  public final TouchPanelChild touchPanel7;

  @NonNull
  public final TouchPanelChild touchPanel8;

  @NonNull
  public final TouchPanelChild touchPanel9;

  @NonNull
  public final TouchPanelChild touchPanel10;

  @NonNull
  public final TouchPanelChild touchPanel11;

  @NonNull
  public final TouchPanelChild touchPanel12;

  @NonNull
  public final ImageView image17;

  @NonNull
  public final ImageView image18;

  /**
   * ThemeBackground views, so their lookup results are typed as ThemeBackground rather than as
   * ImageView.
   */
  @NonNull
  public final ThemeBackground themeBackground1;

  @NonNull
  public final ThemeBackground themeBackground2;

  @NonNull
  public final ThemeBackground themeBackground3;

  @NonNull
  public final TouchPanelChild touchPanel13;

  /**
   * A ConstraintLayout Guideline is itself a View, so it is found and required like any other
   * child. A layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  private ThemePanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull TouchPanelChild touchPanel1,
      @NonNull TouchPanelChild touchPanel2, @NonNull TouchPanelChild touchPanel3,
      @NonNull TouchPanelChild touchPanel4, @NonNull TouchPanelChild touchPanel5,
      @NonNull TouchPanelChild touchPanel6, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3, @NonNull ImageView image9,
      @NonNull ImageView image10, @NonNull ImageView image11, @NonNull ImageView image12,
      @NonNull ImageView image13, @NonNull ImageView image14, @NonNull ImageView image15,
      @NonNull ImageView image16, @NonNull TouchPanelChild touchPanel7,
      @NonNull TouchPanelChild touchPanel8, @NonNull TouchPanelChild touchPanel9,
      @NonNull TouchPanelChild touchPanel10, @NonNull TouchPanelChild touchPanel11,
      @NonNull TouchPanelChild touchPanel12, @NonNull ImageView image17,
      @NonNull ImageView image18, @NonNull ThemeBackground themeBackground1,
      @NonNull ThemeBackground themeBackground2, @NonNull ThemeBackground themeBackground3,
      @NonNull TouchPanelChild touchPanel13, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.touchPanel1 = touchPanel1;
    this.touchPanel2 = touchPanel2;
    this.touchPanel3 = touchPanel3;
    this.touchPanel4 = touchPanel4;
    this.touchPanel5 = touchPanel5;
    this.touchPanel6 = touchPanel6;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.image9 = image9;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image14 = image14;
    this.image15 = image15;
    this.image16 = image16;
    this.touchPanel7 = touchPanel7;
    this.touchPanel8 = touchPanel8;
    this.touchPanel9 = touchPanel9;
    this.touchPanel10 = touchPanel10;
    this.touchPanel11 = touchPanel11;
    this.touchPanel12 = touchPanel12;
    this.image17 = image17;
    this.image18 = image18;
    this.themeBackground1 = themeBackground1;
    this.themeBackground2 = themeBackground2;
    this.themeBackground3 = themeBackground3;
    this.touchPanel13 = touchPanel13;
    this.guideline = guideline;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // requires. The parent, if given, still supplies layout params.
    View root = inflater.inflate(2131558738, parent, false);
    if (attachToParent) {
      // Runs only after inflation, so parent must be non-null whenever attachToParent is true. The
      // view is added before bind runs, so a bind failure still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a full run reaches
    // the return inside it.
    missingId: {
      // The generic return of findChildViewById is inferred from the variable's type. A view found
      // under this id that is not an ImageView therefore raises ClassCastException here rather
      // than yielding null.
      id = 2131362256;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131362257;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362258;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131362259;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131362260;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = 2131362261;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = 2131362262;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = 2131362263;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      // Lookups run in ascending id order, so the exception reports the lowest-numbered missing
      // id. For example, if touchPanel1 and layout2 are both absent, the break happens here with
      // id 2131362264 and layout2 is never checked.
      id = 2131362264;
      TouchPanelChild touchPanel1 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel1 == null) {
        break missingId;
      }

      id = 2131362265;
      TouchPanelChild touchPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel2 == null) {
        break missingId;
      }

      id = 2131362266;
      TouchPanelChild touchPanel3 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel3 == null) {
        break missingId;
      }

      id = 2131362267;
      TouchPanelChild touchPanel4 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel4 == null) {
        break missingId;
      }

      id = 2131362268;
      TouchPanelChild touchPanel5 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel5 == null) {
        break missingId;
      }

      id = 2131362269;
      TouchPanelChild touchPanel6 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel6 == null) {
        break missingId;
      }

      // The layouts are looked up like leaf views and each must be present. None of them is the
      // root, which is instead cast directly in the return below.
      id = 2131362280;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131362282;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131362284;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131362349;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = 2131362350;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = 2131362351;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = 2131362352;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = 2131362353;
      ImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = 2131362354;
      ImageView image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = 2131362355;
      ImageView image15 = ViewBindings.findChildViewById(rootView, id);
      if (image15 == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView image16 = ViewBindings.findChildViewById(rootView, id);
      if (image16 == null) {
        break missingId;
      }

      id = 2131362369;
      TouchPanelChild touchPanel7 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel7 == null) {
        break missingId;
      }

      id = 2131362370;
      TouchPanelChild touchPanel8 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel8 == null) {
        break missingId;
      }

      id = 2131362371;
      TouchPanelChild touchPanel9 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel9 == null) {
        break missingId;
      }

      id = 2131362372;
      TouchPanelChild touchPanel10 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel10 == null) {
        break missingId;
      }

      id = 2131362373;
      TouchPanelChild touchPanel11 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel11 == null) {
        break missingId;
      }

      id = 2131362374;
      TouchPanelChild touchPanel12 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel12 == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView image17 = ViewBindings.findChildViewById(rootView, id);
      if (image17 == null) {
        break missingId;
      }

      id = 2131362600;
      ImageView image18 = ViewBindings.findChildViewById(rootView, id);
      if (image18 == null) {
        break missingId;
      }

      // From here the ids jump to 2131363393 and above. Order still follows the numbers, so a
      // missing themeBackground1 hides any later gap such as a missing guideline.
      id = 2131363393;
      ThemeBackground themeBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground1 == null) {
        break missingId;
      }

      id = 2131363394;
      ThemeBackground themeBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground2 == null) {
        break missingId;
      }

      id = 2131363398;
      ThemeBackground themeBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground3 == null) {
        break missingId;
      }

      id = 2131363437;
      TouchPanelChild touchPanel13 = ViewBindings.findChildViewById(rootView, id);
      if (touchPanel13 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break can occur and the constructor below runs.
      id = 2131363438;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a ConstraintLayout. A
      // different root type throws ClassCastException even after all children were found.
      return new ThemePanelBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, image8, touchPanel1, touchPanel2, touchPanel3, touchPanel4,
          touchPanel5, touchPanel6, layout1, layout2, layout3, image9, image10, image11, image12,
          image13, image14, image15, image16, touchPanel7, touchPanel8, touchPanel9, touchPanel10,
          touchPanel11, touchPanel12, image17, image18, themeBackground1, themeBackground2,
          themeBackground3, touchPanel13, guideline);
    }
    // getResourceName turns the failing id into its package:type/entry form so the message names
    // the view. For an id absent from the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
