/*
 * Binds a RelativeLayout-rooted preview layout and exposes twenty-five of its descendants as
 * public final fields: two FrameLayouts, five ImageViews, two plain Views, seven RelativeLayouts,
 * three ThemeBackground views and six TextViewExt views. Both inflate overloads funnel into bind,
 * which looks the children up by resource id in declaration order. It constructs the binding only
 * after the last child is found. The first absent child ends the search, and its resource name is
 * put into a NullPointerException. No state is kept beyond the fields set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.alnolor.base.view.TextViewExt;

/**
 * Every field is final, so nothing here refreshes a reference if the view tree changes after
 * binding.
 */
public final class ThemePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * frameOne and frameTwo are the first two lookups, so a layout lacking either one fails before
   * any icon is searched.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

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

  /**
   * The two divider fields are typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Each of the seven row fields comes from its own id lookup; none of them is the root, which
   * bind takes directly from its argument.
   */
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
  public final RelativeLayout rowSix;

  @NonNull
  public final RelativeLayout rowSeven;

  /**
   * The ThemeBackground fields are filled through the generic lookup, so a view of another class
   * under these ids raises ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final ThemeBackground backgroundOne;

  @NonNull
  public final ThemeBackground backgroundTwo;

  @NonNull
  public final ThemeBackground backgroundThree;

  @NonNull
  public final TextViewExt textOne;

  @NonNull
  public final TextViewExt textTwo;

  @NonNull
  public final TextViewExt textThree;

  @NonNull
  public final TextViewExt textFour;

  @NonNull
  public final TextViewExt textFive;

  @NonNull
  public final TextViewExt textSix;

  /**
   * Private. The argument order must match the call at the end of bind exactly, since many
   * neighbouring parameters share a type and a swapped pair would still compile.
   */
  private ThemePreviewBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
      @NonNull RelativeLayout rowSix, @NonNull RelativeLayout rowSeven,
      @NonNull ThemeBackground backgroundOne, @NonNull ThemeBackground backgroundTwo,
      @NonNull ThemeBackground backgroundThree, @NonNull TextViewExt textOne,
      @NonNull TextViewExt textTwo, @NonNull TextViewExt textThree, @NonNull TextViewExt textFour,
      @NonNull TextViewExt textFive, @NonNull TextViewExt textSix) {
    this.rootLayout = rootLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.backgroundOne = backgroundOne;
    this.backgroundTwo = backgroundTwo;
    this.backgroundThree = backgroundThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  /**
   * Returns the view that was passed to bind, cast to RelativeLayout, which is the same object
   * inflate adds to parent when asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the new root itself for
    // bind. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(2131558755, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // Ids are checked in declaration order. For example, if iconFour and textSix are both
      // missing, the block exits with id 2131362640 and only iconFour is named.
      id = 2131362458;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131362459;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131362636;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362637;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362638;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362640;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362641;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362702;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131362703;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = 2131363114;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131363115;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363116;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363134;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131363135;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363136;
      RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = 2131363152;
      RelativeLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = 2131363403;
      ThemeBackground backgroundOne = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOne == null) {
        break missingId;
      }

      id = 2131363404;
      ThemeBackground backgroundTwo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTwo == null) {
        break missingId;
      }

      id = 2131363405;
      ThemeBackground backgroundThree = ViewBindings.findChildViewById(rootView, id);
      if (backgroundThree == null) {
        break missingId;
      }

      // The six text lookups are checked last, so a missing text view is reported only when every
      // frame, icon, divider, row and background was found.
      id = 2131363520;
      TextViewExt textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363521;
      TextViewExt textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363522;
      TextViewExt textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363528;
      TextViewExt textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363571;
      TextViewExt textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131363574;
      TextViewExt textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned views. The root cast means a layout
      // whose root is not a RelativeLayout fails here with ClassCastException.
      return new ThemePreviewBinding((RelativeLayout) rootView, frameOne, frameTwo, iconOne,
          iconTwo, iconThree, iconFour, iconFive, dividerOne, dividerTwo, rowOne, rowTwo, rowThree,
          rowFour, rowFive, rowSix, rowSeven, backgroundOne, backgroundTwo, backgroundThree,
          textOne, textTwo, textThree, textFour, textFive, textSix);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view.
    // getResourceName turns the number into its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
