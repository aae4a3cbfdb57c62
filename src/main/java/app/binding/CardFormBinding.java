/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach a card, four check boxes, two panels, a progress bar and three text views without
 * their own lookups. Either inflate overload turns the layout resource into a view tree and hands
 * its root to bind. bind can also be called directly on a tree inflated elsewhere; it looks up
 * each required child by resource id and builds the instance. All fields are final and set once in
 * the private constructor, and the constructor is only called after every lookup has succeeded, so
 * an instance only exists with every view present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatCheckBox checkBoxFour;

  @NonNull
  public final AppCompatCheckBox checkBoxOne;

  @NonNull
  public final AppCompatCheckBox checkBoxThree;

  @NonNull
  public final AppCompatCheckBox checkBoxTwo;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt valueText;

  private CardFormBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull AppCompatCheckBox checkBoxFour, @NonNull AppCompatCheckBox checkBoxOne,
      @NonNull AppCompatCheckBox checkBoxThree, @NonNull AppCompatCheckBox checkBoxTwo,
      @NonNull FrameLayout container, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ProgressBar progress,
      @NonNull TextViewExt subtitleText, @NonNull TextViewExt titleText,
      @NonNull TextViewExt valueText) {
    this.rootView = rootView;
    this.card = card;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxTwo = checkBoxTwo;
    this.container = container;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.progress = progress;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no container to build the root's
    // layout parameters from; they are only applied once some caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout parameters for the root.
    // Attachment is always refused here and done by addView below, so bind receives the inflated
    // root itself rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was missing. Views are checked in field order, and later ones
    // are not examined once one fails.
    missingId: {
      id = 2131362202;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362215;
      AppCompatCheckBox checkBoxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFour == null) {
        break missingId;
      }

      id = 2131362218;
      AppCompatCheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = 2131362222;
      AppCompatCheckBox checkBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThree == null) {
        break missingId;
      }

      id = 2131362241;
      AppCompatCheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a FrameLayout, otherwise this cast throws
      // ClassCastException before any binding is built.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131362728;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131362759;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131363065;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363470;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363519;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363529;
      TextViewExt valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CardFormBinding((FrameLayout) rootView, card, checkBoxFour, checkBoxOne,
          checkBoxThree, checkBoxTwo, container, leftPanel, rightPanel, progress, subtitleText,
          titleText, valueText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
