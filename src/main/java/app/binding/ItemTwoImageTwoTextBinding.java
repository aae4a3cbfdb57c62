/*
 * Holds typed references to a RelativeLayout row with icons at the start and end, left and right
 * containers, a title and a subtitle. inflate creates the layout and sends its root to bind, which
 * looks up the children in a fixed order and throws a NullPointerException naming the first one
 * missing. leftContainer is not searched for: bind assigns it the root cast to RelativeLayout, so
 * it is the same object that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ItemTwoImageTwoTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout leftContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  private ItemTwoImageTwoTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull RelativeLayout leftContainer, @NonNull RelativeLayout rightContainer,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoImageTwoTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks here, leaving id on the view that was not found.
    missingId: {
      id = 2131362635;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131362643;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      // No lookup is done for this field because the searches look under the root's children. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout leftContainer = (RelativeLayout) rootView;

      id = 2131363130;
      RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every earlier lookup succeeded. If titleText was missing, this search
      // is skipped.
      id = 2131363519;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemTwoImageTwoTextBinding((RelativeLayout) rootView, iconStart, iconEnd,
          leftContainer, rightContainer, titleText, subtitleText);
    }
    // The message carries the resource name of the first missing view. For example, a null iconEnd
    // stops the search there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
