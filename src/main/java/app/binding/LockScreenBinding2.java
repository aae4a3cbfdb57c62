/*
 * Holds typed references to a layout's ten required child views and its FrameLayout root. Either
 * inflate overload inflates the layout resource and hands the root to bind. bind resolves the
 * children one at a time in a fixed order. The first lookup that returns null sends control past
 * the labelled block, where the id is turned into its resource name and thrown. Only when all ten
 * lookups succeed does bind cast the root and call the private constructor, so every child field
 * of a built instance is non-null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.alnolor.base.view.TextViewExt;

public final class LockScreenBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final KeyBoardPIN keyboard;

  @NonNull
  public final PatternLockView lockPattern;

  @NonNull
  public final TextViewExt pinCondition;

  @NonNull
  public final TextViewExt pinDescription;

  @NonNull
  public final TextViewExt pinInput;

  private LockScreenBinding2(@NonNull FrameLayout rootView, @NonNull RelativeLayout background,
      @NonNull ImageView backgroundImage, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonConfirm, @NonNull ImageView imageLogo,
      @NonNull KeyBoardPIN keyboard, @NonNull PatternLockView lockPattern,
      @NonNull TextViewExt pinCondition, @NonNull TextViewExt pinDescription,
      @NonNull TextViewExt pinInput) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.imageLogo = imageLogo;
    this.keyboard = keyboard;
    this.lockPattern = lockPattern;
    this.pinCondition = pinCondition;
    this.pinDescription = pinDescription;
    this.pinInput = pinInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent; attaching happens just below and needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = 2131361902;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131361903;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131362190;
      // The two AppCompatButton lookups are checked cancel first, so if both are absent the
      // message names buttonCancel's resource.
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = 2131362191;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = 2131362610;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = 2131362687;
      KeyBoardPIN keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = 2131363064;
      PatternLockView lockPattern = ViewBindings.findChildViewById(rootView, id);
      if (lockPattern == null) {
        break missingId;
      }

      id = 2131363472;
      TextViewExt pinCondition = ViewBindings.findChildViewById(rootView, id);
      if (pinCondition == null) {
        break missingId;
      }

      id = 2131363473;
      TextViewExt pinDescription = ViewBindings.findChildViewById(rootView, id);
      if (pinDescription == null) {
        break missingId;
      }

      id = 2131363519;
      TextViewExt pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type throws ClassCastException only
      // after every child has been found.
      return new LockScreenBinding2((FrameLayout) rootView, background, backgroundImage,
          buttonCancel, buttonConfirm, imageLogo, keyboard, lockPattern, pinCondition,
          pinDescription, pinInput);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; the
    // NullPointerException reports a failed lookup, not a dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
