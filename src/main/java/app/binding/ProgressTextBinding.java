/*
 * Binds a RelativeLayout-rooted layout holding a title, an icon, two LinearLayout blocks, a
 * progress bar and five labels. Every route to an instance passes through bind. The one-argument
 * inflate delegates to the three-argument one with no parent, and that one inflates the resource
 * and optionally attaches the root. bind then collects the ten children by id before calling the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ProgressTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextViewExt labelOne;

  @NonNull
  public final TextViewExt labelThree;

  @NonNull
  public final TextViewExt labelTwo;

  @NonNull
  public final TextViewExt labelFive;

  @NonNull
  public final TextViewExt labelFour;

  private ProgressTextBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt titleText,
      @NonNull ImageView icon, @NonNull LinearLayout leftBlock, @NonNull LinearLayout rightBlock,
      @NonNull ProgressBar progress, @NonNull TextViewExt labelOne,
      @NonNull TextViewExt labelThree, @NonNull TextViewExt labelTwo,
      @NonNull TextViewExt labelFive, @NonNull TextViewExt labelFour) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.progress = progress;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it just
    // below.
    View root = inflater.inflate(2131558769, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks straight to the code after it, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = 2131362375;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362656;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362732;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = 2131362733;
      LinearLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = 2131363065;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131363463;
      TextViewExt labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363468;
      TextViewExt labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363470;
      TextViewExt labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363496;
      TextViewExt labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131363504;
      TextViewExt labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type passes all ten
      // lookups and then throws ClassCastException.
      return new ProgressTextBinding((RelativeLayout) rootView, titleText, icon, leftBlock,
          rightBlock, progress, labelOne, labelThree, labelTwo, labelFive, labelFour);
    }
    // The resulting message reads "Missing required view with ID: " followed by the
    // package:type/entry name of the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
