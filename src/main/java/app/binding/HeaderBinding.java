/*
 * Wraps an inflated header layout in a binding. inflate builds the view from a fixed layout
 * resource and hands it to bind, which rejects null and casts the root to NHeader. The header
 * field and the root are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrefen.openlauncher.widget.NHeader;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final NHeader rootView;

  @NonNull
  public final NHeader header;

  private HeaderBinding(@NonNull NHeader rootView, @NonNull NHeader header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public NHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done by addView below, so bind gets the layout's root and not the parent.
    View root = inflater.inflate(2131558701, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an NHeader.
    NHeader header = (NHeader) rootView;

    return new HeaderBinding((NHeader) rootView, header);
  }
}
