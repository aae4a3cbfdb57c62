/*
 * Binds a LinearLayout root with an ImageView icon and a text title. inflate creates the tree and
 * calls bind, which finds both children by id in order. bind returns a binding only if both are
 * present; otherwise it throws a NullPointerException naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ImageTextLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt title;

  private ImageTextLinearBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextViewExt title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflate call, and addView does the attaching, so bind gets the
    // inflated root itself while the parent still shapes its layout params.
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextLinearBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    // If icon is missing, the title lookup never runs; the error names the icon id even when both
    // are absent.
    missingId: {
      id = 2131362674;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363523;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the inflated tree; icon and title are
      // typed by inference at their lookups.
      return new ImageTextLinearBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
