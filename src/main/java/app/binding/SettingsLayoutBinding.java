/*
 * Gives callers typed, non-null handles to thirty-nine child views of one layout plus its
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order, stops at the first absent one and throws with its resource name,
 * and otherwise hands all of them to the private constructor in a single call. Because the
 * constructor is reachable only through bind, a holder never exists with a missing view. All
 * fields are final, so a holder stays tied to the one tree it was bound to, and inflating again
 * yields a new holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

/**
 * One instance per inflated tree. Callers reach the children through the public final fields and
 * the root through getRoot.
 */
public final class SettingsLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the same view to RelativeLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt summaryText;

  @NonNull
  public final TextViewExt valueText;

  @NonNull
  public final TextViewExt detailText;

  @NonNull
  public final TextViewExt labelText;

  @NonNull
  public final TextViewExt hintText;

  @NonNull
  public final TextViewExt footerText;

  @NonNull
  public final TextViewExt badgeText;

  @NonNull
  public final TextViewExt captionText;

  @NonNull
  public final TextViewExt noteText;

  @NonNull
  public final TextViewExt actionText;

  /**
   * Required like every other field, so bind throws if no child carries its id.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardFifth;

  @NonNull
  public final CardView cardSixth;

  /**
   * Typed as AppCompatCheckBox, so a view of another class at that id fails with
   * ClassCastException at the assignment in bind rather than producing a null.
   */
  @NonNull
  public final AppCompatCheckBox checkFirst;

  @NonNull
  public final AppCompatCheckBox checkSecond;

  @NonNull
  public final AppCompatCheckBox checkThird;

  @NonNull
  public final AppCompatCheckBox checkFourth;

  @NonNull
  public final AppCompatCheckBox checkFifth;

  @NonNull
  public final CardView cardSeventh;

  @NonNull
  public final TextViewExt extraText;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RelativeLayout relativeThird;

  @NonNull
  public final RelativeLayout relativeFourth;

  @NonNull
  public final RelativeLayout relativeFifth;

  @NonNull
  public final RelativeLayout relativeSixth;

  @NonNull
  public final TextViewExt footerTextFirst;

  /**
   * Looked up with the same id as footerText in PreviewItemBinding. Each lookup searches only
   * under its own root, so the two bindings do not collide.
   */
  @NonNull
  public final TextViewExt footerTextSecond;

  /**
   * Argument order must match the call in bind exactly. Fourteen parameters are TextViewExt and
   * eight are CardView, so swapping two of the same type still compiles but binds the wrong view.
   */
  private SettingsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardTop,
      @NonNull TextViewExt titleText, @NonNull TextViewExt summaryText,
      @NonNull TextViewExt valueText, @NonNull TextViewExt detailText, @NonNull TextViewExt labelText,
      @NonNull TextViewExt hintText, @NonNull TextViewExt footerText, @NonNull TextViewExt badgeText,
      @NonNull TextViewExt captionText, @NonNull TextViewExt noteText,
      @NonNull TextViewExt actionText, @NonNull Banner adBanner, @NonNull CardView cardFirst,
      @NonNull CardView cardSecond, @NonNull CardView cardThird, @NonNull CardView cardFourth,
      @NonNull CardView cardFifth, @NonNull CardView cardSixth,
      @NonNull AppCompatCheckBox checkFirst, @NonNull AppCompatCheckBox checkSecond,
      @NonNull AppCompatCheckBox checkThird, @NonNull AppCompatCheckBox checkFourth,
      @NonNull AppCompatCheckBox checkFifth, @NonNull CardView cardSeventh,
      @NonNull TextViewExt extraText, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull LinearLayout layoutFourth, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeFirst, @NonNull RelativeLayout relativeSecond,
      @NonNull RelativeLayout relativeThird, @NonNull RelativeLayout relativeFourth,
      @NonNull RelativeLayout relativeFifth, @NonNull RelativeLayout relativeSixth,
      @NonNull TextViewExt footerTextFirst, @NonNull TextViewExt footerTextSecond) {
    // Only stores references. The view tree is neither read nor changed here.
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.adBanner = adBanner;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.cardSixth = cardSixth;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.checkFourth = checkFourth;
    this.checkFifth = checkFifth;
    this.cardSeventh = cardSeventh;
    this.extraText = extraText;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.progressBar = progressBar;
    this.relativeFirst = relativeFirst;
    this.relativeSecond = relativeSecond;
    this.relativeThird = relativeThird;
    this.relativeFourth = relativeFourth;
    this.relativeFifth = relativeFifth;
    this.relativeSixth = relativeSixth;
    this.footerTextFirst = footerTextFirst;
    this.footerTextSecond = footerTextSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, the view the caller adds to a window or container.
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent; the caller must add it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for parent while leaving
    // the adding to the explicit step below.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      // Runs only when asked, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. After a break it still holds the id that returned null,
    // which the code after the block reports.
    int id;
    missingId: {
      // Lookups run strictly in this order, and the first one returning null ends the block. If
      // several views are missing, only the earliest here is named. For example, if both cardTop
      // and progressBar are absent, the message names cardTop's id.
      id = 2131361933;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = 2131361962;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361989;
      TextViewExt summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131361990;
      TextViewExt valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131361991;
      TextViewExt detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131361992;
      TextViewExt labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131361993;
      TextViewExt hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131361994;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131361995;
      TextViewExt badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131361996;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The ids checked here need not be consecutive. Each lookup is independent, and only the
      // order of these blocks decides which missing view is reported first.
      id = 2131362013;
      TextViewExt noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362014;
      TextViewExt actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The generic lookup returns whatever view has this id. The assignment to Banner checks its
      // class, so a mismatch raises ClassCastException instead of taking the break path.
      id = 2131362165;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362203;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = 2131362204;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = 2131362205;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = 2131362206;
      CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = 2131362207;
      CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = 2131362208;
      CardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      // The checkbox lookups continue the same pattern, each required and each checked for null
      // before the next.
      id = 2131362213;
      AppCompatCheckBox checkFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkFirst == null) {
        break missingId;
      }

      id = 2131362214;
      AppCompatCheckBox checkSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkSecond == null) {
        break missingId;
      }

      id = 2131362216;
      AppCompatCheckBox checkThird = ViewBindings.findChildViewById(rootView, id);
      if (checkThird == null) {
        break missingId;
      }

      id = 2131362230;
      AppCompatCheckBox checkFourth = ViewBindings.findChildViewById(rootView, id);
      if (checkFourth == null) {
        break missingId;
      }

      id = 2131362237;
      AppCompatCheckBox checkFifth = ViewBindings.findChildViewById(rootView, id);
      if (checkFifth == null) {
        break missingId;
      }

      id = 2131362323;
      CardView cardSeventh = ViewBindings.findChildViewById(rootView, id);
      if (cardSeventh == null) {
        break missingId;
      }

      id = 2131362550;
      TextViewExt extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131362720;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131362739;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = 2131362740;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      // Removing any of these views from the layout makes bind throw. A view hidden through
      // visibility is still found by its id, so hiding keeps binding working.
      id = 2131363065;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout relativeFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirst == null) {
        break missingId;
      }

      id = 2131363121;
      RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecond == null) {
        break missingId;
      }

      id = 2131363124;
      RelativeLayout relativeThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeThird == null) {
        break missingId;
      }

      id = 2131363126;
      RelativeLayout relativeFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeFourth == null) {
        break missingId;
      }

      id = 2131363179;
      RelativeLayout relativeFifth = ViewBindings.findChildViewById(rootView, id);
      if (relativeFifth == null) {
        break missingId;
      }

      id = 2131363199;
      RelativeLayout relativeSixth = ViewBindings.findChildViewById(rootView, id);
      if (relativeSixth == null) {
        break missingId;
      }

      id = 2131363500;
      TextViewExt footerTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (footerTextFirst == null) {
        break missingId;
      }

      // This is the last required lookup. Once it succeeds, every local is non-null and the
      // constructor call below is reached.
      id = 2131363573;
      TextViewExt footerTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (footerTextSecond == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeeded. The root is cast to RelativeLayout
      // here, which throws ClassCastException if the layout's root has another type.
      return new SettingsLayoutBinding((RelativeLayout) rootView, cardTop, titleText, summaryText,
          valueText, detailText, labelText, hintText, footerText, badgeText, captionText, noteText,
          actionText, adBanner, cardFirst, cardSecond, cardThird, cardFourth, cardFifth, cardSixth,
          checkFirst, checkSecond, checkThird, checkFourth, checkFifth, cardSeventh, extraText,
          layoutFirst, layoutSecond, layoutThird, layoutFourth, progressBar, relativeFirst,
          relativeSecond, relativeThird, relativeFourth, relativeFifth, relativeSixth,
          footerTextFirst, footerTextSecond);
    }
    // Reached only through a break, with id still holding the id that returned null.
    // getResourceName turns it into a readable name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
