/*
 * Holds typed references to an icon and a title under a root kept as a plain View. inflate creates
 * the layout and hands its root to bind, which searches for the two children by id in order and
 * reports the first one missing by resource name. The root is stored without a cast, so any root
 * type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ItemImageTextRootBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so getRoot offers only View methods and bind needs
   * no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt title;

  private ItemImageTextRootBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTextRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, and addView attaches it afterwards.
    // A true attachToParent with a null parent cannot work, because addView is called on parent.
    View root = inflater.inflate(2131558707, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTextRootBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A null from either lookup breaks here with id naming that view.
    missingId: {
      id = 2131362620;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemImageTextRootBinding(rootView, icon, title);
    }
    // The numeric id becomes its resource name for the exception message, so the error shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
