/*
 * Binds a RelativeLayout root holding an ImageView icon and a text label. inflate produces the
 * tree and hands its root to bind. bind checks the two ids in turn and either builds the binding
 * or throws a NullPointerException naming the first one not found. The label shares its view type
 * with other bindings here, but each binding keeps its own instance.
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

public final class ImageTextRelativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt label;

  private ImageTextRelativeBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextViewExt label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added manually, so that bind works on this root and not on
    // the parent that an attach-true inflate returns.
    View root = inflater.inflate(2131558559, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRelativeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    // The labeled block's only normal exit is the return; any break skips to the throw below.
    missingId: {
      id = 2131362656;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root of another layout class passes both lookups and only then fails this cast with
      // ClassCastException.
      return new ImageTextRelativeBinding((RelativeLayout) rootView, icon, label);
    }
    // The id assigned last before the break is the one whose resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
