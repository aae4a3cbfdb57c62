/*
 * Wraps a LinearLayout-rooted layout so that its three required LinearLayout children are held in
 * final public fields. inflate inflates the layout resource, optionally adds it to the parent, and
 * passes the root to bind. bind looks each child up in order, then casts the root and builds the
 * binding, or throws a NullPointerException naming the first child not found. Unlike several other
 * bindings here, there is no one-argument inflate, so callers always choose the parent and the
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eightCtrl;

  @NonNull
  public final LinearLayout eightCtrl2;

  @NonNull
  public final LinearLayout eightCtrl3;

  private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eightCtrl,
      @NonNull LinearLayout eightCtrl2, @NonNull LinearLayout eightCtrl3) {
    this.rootView = rootView;
    this.eightCtrl = eightCtrl;
    this.eightCtrl2 = eightCtrl2;
    this.eightCtrl3 = eightCtrl3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558575, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = 2131362722;
      LinearLayout eightCtrl = ViewBindings.findChildViewById(rootView, id);
      if (eightCtrl == null) {
        break missingId;
      }

      id = 2131362753;
      LinearLayout eightCtrl2 = ViewBindings.findChildViewById(rootView, id);
      if (eightCtrl2 == null) {
        break missingId;
      }

      id = 2131362767;
      LinearLayout eightCtrl3 = ViewBindings.findChildViewById(rootView, id);
      if (eightCtrl3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException, and only after all three lookups have succeeded.
      return new ButtonBarBinding((LinearLayout) rootView, eightCtrl, eightCtrl2, eightCtrl3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
