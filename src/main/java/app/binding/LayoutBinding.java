/*
 * Gives typed access to one inflated view hierarchy whose root is a RelativeLayout. inflate builds
 * the hierarchy through a LayoutInflater, adds it to a parent if asked, and then hands the root to
 * bind. bind looks up forty-five child views by fixed integer ids. It stops at the first one that
 * is absent and throws a NullPointerException naming that id's resource. Only when every lookup
 * succeeds does bind call the private constructor, so each instance holds non-null references to
 * all those views and the root, and it never queries the hierarchy again.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

/**
 * The only ViewBinding member implemented is getRoot; the named child fields are extra access
 * specific to this layout.
 */
public final class LayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very object passed to bind, cast to
   * RelativeLayout, not a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field is assigned once in the constructor and holds a reference to a view inside
   * the hierarchy under rootLayout, so changing that view through the field changes what the
   * hierarchy shows.
   */
  @NonNull
  public final TextViewExt textViewFirst;

  @NonNull
  public final TextViewExt textViewSecond;

  @NonNull
  public final TextViewExt textViewThird;

  @NonNull
  public final TextViewExt textViewFourth;

  @NonNull
  public final TextViewExt textViewFifth;

  @NonNull
  public final TextViewExt textViewSixth;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardViewFirst;

  @NonNull
  public final CardView cardViewSecond;

  @NonNull
  public final CardView cardViewThird;

  @NonNull
  public final AppCompatCheckBox checkBoxFirst;

  @NonNull
  public final AppCompatCheckBox checkBoxSecond;

  @NonNull
  public final AppCompatCheckBox checkBoxThird;

  @NonNull
  public final AppCompatCheckBox checkBoxFourth;

  @NonNull
  public final AppCompatCheckBox checkBoxFifth;

  /**
   * Both dividers are typed as plain View, so only View methods are available through them without
   * a cast.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final LinearLayout linearLayoutThird;

  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final RelativeLayout relativeLayoutThird;

  @NonNull
  public final RelativeLayout relativeLayoutFourth;

  @NonNull
  public final RelativeLayout relativeLayoutFifth;

  @NonNull
  public final RelativeLayout relativeLayoutSixth;

  @NonNull
  public final RelativeLayout relativeLayoutSeventh;

  @NonNull
  public final RelativeLayout relativeLayoutEighth;

  @NonNull
  public final TextViewExt textViewSeventh;

  @NonNull
  public final TextViewExt textViewEighth;

  @NonNull
  public final TextViewExt textViewNinth;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewExt textViewTenth;

  @NonNull
  public final TextViewExt textViewEleventh;

  @NonNull
  public final TextViewExt textViewTwelfth;

  @NonNull
  public final TextViewExt textViewThirteenth;

  @NonNull
  public final TextViewExt textViewFourteenth;

  @NonNull
  public final TextViewExt textViewFifteenth;

  @NonNull
  public final TextViewExt textViewSixteenth;

  @NonNull
  public final TextViewExt textViewSeventeenth;

  @NonNull
  public final TextViewExt textViewEighteenth;

  @NonNull
  public final TextViewExt textViewNineteenth;

  @NonNull
  public final TextViewExt textViewTwentieth;

  @NonNull
  public final TextViewExt textViewTwentyFirst;

  @NonNull
  public final TextViewExt textViewTwentySecond;

  private LayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull TextViewExt textViewFirst, @NonNull TextViewExt textViewSecond,
      @NonNull TextViewExt textViewThird, @NonNull TextViewExt textViewFourth,
      @NonNull TextViewExt textViewFifth, @NonNull TextViewExt textViewSixth, @NonNull Banner banner,
      @NonNull CardView cardViewFirst, @NonNull CardView cardViewSecond, @NonNull CardView cardViewThird,
      @NonNull AppCompatCheckBox checkBoxFirst, @NonNull AppCompatCheckBox checkBoxSecond,
      @NonNull AppCompatCheckBox checkBoxThird, @NonNull AppCompatCheckBox checkBoxFourth,
      @NonNull AppCompatCheckBox checkBoxFifth, @NonNull View dividerFirst, @NonNull View dividerSecond,
      @NonNull LinearLayout linearLayoutFirst, @NonNull LinearLayout linearLayoutSecond,
      @NonNull LinearLayout linearLayoutThird, @NonNull RelativeLayout relativeLayoutFirst,
      @NonNull RelativeLayout relativeLayoutSecond, @NonNull RelativeLayout relativeLayoutThird,
      @NonNull RelativeLayout relativeLayoutFourth, @NonNull RelativeLayout relativeLayoutFifth,
      @NonNull RelativeLayout relativeLayoutSixth, @NonNull RelativeLayout relativeLayoutSeventh,
      @NonNull RelativeLayout relativeLayoutEighth, @NonNull TextViewExt textViewSeventh,
      @NonNull TextViewExt textViewEighth, @NonNull TextViewExt textViewNinth, @NonNull ScrollView scrollView,
      @NonNull TextViewExt textViewTenth, @NonNull TextViewExt textViewEleventh,
      @NonNull TextViewExt textViewTwelfth, @NonNull TextViewExt textViewThirteenth,
      @NonNull TextViewExt textViewFourteenth, @NonNull TextViewExt textViewFifteenth,
      @NonNull TextViewExt textViewSixteenth, @NonNull TextViewExt textViewSeventeenth,
      @NonNull TextViewExt textViewEighteenth, @NonNull TextViewExt textViewNineteenth,
      @NonNull TextViewExt textViewTwentieth, @NonNull TextViewExt textViewTwentyFirst,
      @NonNull TextViewExt textViewTwentySecond) {
    // Every assignment copies a parameter into the field of the same name; the field order matches
    // the order bind looks the views up.
    this.rootLayout = rootLayout;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.banner = banner;
    this.cardViewFirst = cardViewFirst;
    this.cardViewSecond = cardViewSecond;
    this.cardViewThird = cardViewThird;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.checkBoxFourth = checkBoxFourth;
    this.checkBoxFifth = checkBoxFifth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.relativeLayoutThird = relativeLayoutThird;
    this.relativeLayoutFourth = relativeLayoutFourth;
    this.relativeLayoutFifth = relativeLayoutFifth;
    this.relativeLayoutSixth = relativeLayoutSixth;
    this.relativeLayoutSeventh = relativeLayoutSeventh;
    this.relativeLayoutEighth = relativeLayoutEighth;
    this.textViewSeventh = textViewSeventh;
    this.textViewEighth = textViewEighth;
    this.textViewNinth = textViewNinth;
    this.scrollView = scrollView;
    this.textViewTenth = textViewTenth;
    this.textViewEleventh = textViewEleventh;
    this.textViewTwelfth = textViewTwelfth;
    this.textViewThirteenth = textViewThirteenth;
    this.textViewFourteenth = textViewFourteenth;
    this.textViewFifteenth = textViewFifteenth;
    this.textViewSixteenth = textViewSixteenth;
    this.textViewSeventeenth = textViewSeventeenth;
    this.textViewEighteenth = textViewEighteenth;
    this.textViewNineteenth = textViewNineteenth;
    this.textViewTwentieth = textViewTwentieth;
    this.textViewTwentyFirst = textViewTwentyFirst;
    this.textViewTwentySecond = textViewTwentySecond;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload with no parent and no attachment. The returned root is detached and the
   * caller must add it to a container or window itself. Because no parent is given, the inflater
   * cannot turn layout attributes declared on the root into layout parameters.
   */
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The integer is passed to the inflater as the layout resource. attachToRoot is always false
    // here; a non-null parent is still used by the inflater to build the root's layout parameters,
    // while attaching happens separately below.
    View root = inflater.inflate(2131558461, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The root added here already carries layout parameters derived from parent during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child view is missing, the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view, not only one produced by inflate. rootView must be a
   * RelativeLayout; otherwise the cast before the constructor call throws ClassCastException, and
   * only after all lookups have passed.
   */
  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block stands in for deeply nested ifs: a failed lookup breaks straight past the
    // return to the code after the block, with id still holding the failing value. Success leaves
    // through the return inside the block, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in ascending id order and only the first missing view is reported. For
      // example, if this lookup succeeds and the next returns null, id is 2131361917 at the break,
      // and that value is resolved for the message even if later views are missing too.
      id = 2131361916;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result is converted to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than producing the missing-view error.
      TextViewExt textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = 2131361917;
      TextViewExt textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = 2131361918;
      TextViewExt textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = 2131361921;
      TextViewExt textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = 2131361922;
      TextViewExt textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = 2131362127;
      TextViewExt textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = 2131362165;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362203;
      CardView cardViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirst == null) {
        break missingId;
      }

      id = 2131362204;
      CardView cardViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecond == null) {
        break missingId;
      }

      id = 2131362205;
      CardView cardViewThird = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThird == null) {
        break missingId;
      }

      id = 2131362219;
      AppCompatCheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = 2131362220;
      AppCompatCheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = 2131362221;
      AppCompatCheckBox checkBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThird == null) {
        break missingId;
      }

      id = 2131362231;
      AppCompatCheckBox checkBoxFourth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFourth == null) {
        break missingId;
      }

      id = 2131362233;
      AppCompatCheckBox checkBoxFifth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFifth == null) {
        break missingId;
      }

      id = 2131362295;
      // Requested as plain View, so any view class under this id is accepted; only absence fails
      // this step.
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = 2131362296;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = 2131362727;
      LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = 2131362755;
      LinearLayout linearLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout relativeLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFirst == null) {
        break missingId;
      }

      id = 2131363125;
      RelativeLayout relativeLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSecond == null) {
        break missingId;
      }

      id = 2131363150;
      RelativeLayout relativeLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThird == null) {
        break missingId;
      }

      id = 2131363160;
      RelativeLayout relativeLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFourth == null) {
        break missingId;
      }

      id = 2131363161;
      RelativeLayout relativeLayoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFifth == null) {
        break missingId;
      }

      id = 2131363180;
      RelativeLayout relativeLayoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSixth == null) {
        break missingId;
      }

      id = 2131363187;
      RelativeLayout relativeLayoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSeventh == null) {
        break missingId;
      }

      id = 2131363195;
      RelativeLayout relativeLayoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEighth == null) {
        break missingId;
      }

      id = 2131363196;
      TextViewExt textViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      id = 2131363197;
      TextViewExt textViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighth == null) {
        break missingId;
      }

      id = 2131363294;
      TextViewExt textViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNinth == null) {
        break missingId;
      }

      id = 2131363345;
      // A ScrollView is checked like the others; being a container does not change the lookup, and
      // its own children are found by their own ids, not through it.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363477;
      TextViewExt textViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = 2131363478;
      TextViewExt textViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleventh == null) {
        break missingId;
      }

      id = 2131363494;
      TextViewExt textViewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwelfth == null) {
        break missingId;
      }

      id = 2131363495;
      TextViewExt textViewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirteenth == null) {
        break missingId;
      }

      id = 2131363501;
      TextViewExt textViewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourteenth == null) {
        break missingId;
      }

      id = 2131363502;
      TextViewExt textViewFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifteenth == null) {
        break missingId;
      }

      id = 2131363507;
      TextViewExt textViewSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixteenth == null) {
        break missingId;
      }

      id = 2131363508;
      TextViewExt textViewSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventeenth == null) {
        break missingId;
      }

      id = 2131363543;
      TextViewExt textViewEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighteenth == null) {
        break missingId;
      }

      id = 2131363544;
      TextViewExt textViewNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNineteenth == null) {
        break missingId;
      }

      id = 2131363555;
      TextViewExt textViewTwentieth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwentieth == null) {
        break missingId;
      }

      id = 2131363556;
      TextViewExt textViewTwentyFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwentyFirst == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local declared in this block is non-null and the return
      // below is reached.
      id = 2131363573;
      TextViewExt textViewTwentySecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwentySecond == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all forty-five lookups. The argument list must
      // follow the constructor's parameter order exactly, since same-typed arguments can be
      // swapped without any compile error.
      return new LayoutBinding((RelativeLayout) rootView, textViewFirst, textViewSecond,
          textViewThird, textViewFourth, textViewFifth, textViewSixth, banner, cardViewFirst,
          cardViewSecond, cardViewThird, checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth,
          checkBoxFifth, dividerFirst, dividerSecond, linearLayoutFirst, linearLayoutSecond,
          linearLayoutThird, relativeLayoutFirst, relativeLayoutSecond, relativeLayoutThird,
          relativeLayoutFourth, relativeLayoutFifth, relativeLayoutSixth, relativeLayoutSeventh,
          relativeLayoutEighth, textViewSeventh, textViewEighth, textViewNinth, scrollView,
          textViewTenth, textViewEleventh, textViewTwelfth, textViewThirteenth, textViewFourteenth,
          textViewFifteenth, textViewSixteenth, textViewSeventeenth, textViewEighteenth,
          textViewNineteenth, textViewTwentieth, textViewTwentyFirst, textViewTwentySecond);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id has no resource entry, Resources throws NotFoundException here instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
