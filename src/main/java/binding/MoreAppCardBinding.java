/*
 * Wraps one inflated more_app_card layout and keeps direct references to its views. inflate builds
 * the layout and passes the root to bind, which looks up each required child by ID in a fixed
 * order and throws on the first one missing. The root serves as both getRoot and container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.view.TextViewExt;

/**
 * Binding for the card of one promoted app: the card itself (container), the tappable row, the
 * icon, title, description and the divider under the row. All are required.
 */
public final class MoreAppCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout clickTarget;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt descriptionText;

  @NonNull
  public final View divider;

  /**
   * Private, so only bind creates a binding, and only after it has found every view.
   */
  private MoreAppCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RelativeLayout clickTarget, @NonNull ImageView icon, @NonNull TextViewExt titleText,
      @NonNull TextViewExt descriptionText, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.clickTarget = clickTarget;
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, then adds the view by hand when asked, so bind
    // always receives the inflated card root rather than the parent.
    View root = inflater.inflate(R.layout.more_app_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when one fails, the code after the labelled block
    // can name exactly that view in its error.
    int id;
    missingId: {
      // container is the root itself, taken by cast.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.more_app_click;
      RelativeLayout clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        // Leaving the labelled block skips the remaining lookups and the return, and goes straight
        // to the error path below.
        break missingId;
      }

      id = R.id.more_app_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more_app_title;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.more_app_description;
      TextViewExt descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.more_app_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MoreAppCardBinding((RelativeLayout) rootView, container, clickTarget, icon,
          titleText, descriptionText, divider);
    }
    // Turns the numeric ID into its resource name for the message; if the icon is missing, for
    // example, the name ends in id/more_app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
