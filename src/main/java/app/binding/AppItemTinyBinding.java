/*
 * Turns one layout resource into an object whose final fields point at its item, container and
 * label views. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child in a fixed order and returns a binding only when all three exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find. The root is cast to
 * RelativeLayout, so bind fails with ClassCastException on a root of any other type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.alnolor.base.view.TextViewExt;

public final class AppItemTinyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppItemViewTiny item;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewExt label;

  private AppItemTinyBinding(@NonNull RelativeLayout root, @NonNull AppItemViewTiny item,
      @NonNull RelativeLayout container, @NonNull TextViewExt label) {
    this.root = root;
    this.item = item;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand lets the parent supply layout params,
    // while bind still receives the new root; inflating with attach true would return the parent
    // instead.
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTinyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    missingId: {
      id = 2131362122;
      // The lookup's generic return type is inferred from the variable, so a view of another class
      // under this id throws ClassCastException at this assignment rather than yielding null.
      AppItemViewTiny item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = 2131363159;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AppItemTinyBinding((RelativeLayout) rootView, item, container, label);
    }
    // Control reaches here only through a break. For example, when item and container are found
    // but label is not, id holds the label id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
