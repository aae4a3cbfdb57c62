/*
 * Binds a layout whose root is a single ImageView. inflate creates that view and passes it to
 * bind. bind has no children to search, so it only rejects null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding2 implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private SingleImageBinding2(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558751, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageBinding2 bind(@NonNull View rootView) {
    // This check replaces the id lookups the other bindings use, so here a NullPointerException
    // means a null argument, not a missing child.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is both the root and the image field, so getRoot() and image return the same
    // ImageView; a root of another type throws ClassCastException.
    return new SingleImageBinding2((ImageView) rootView, (ImageView) rootView);
  }
}
