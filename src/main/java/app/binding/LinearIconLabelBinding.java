/*
 * Wraps a LinearLayout-rooted layout with typed references to an icon ImageView and a label
 * TextViewExt. inflate builds the layout, attaches it only on request, and passes its root to
 * bind. bind finds both children by id and builds the holder only if both exist.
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

public final class LinearIconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt label;

  private LinearIconLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextViewExt label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558739, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearIconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Shares its icon id with IconLabelBinding, but the label ids differ: 2131363505 there,
      // 2131363573 here.
      id = 2131362635;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LinearIconLabelBinding((LinearLayout) rootView, icon, label);
    }
    // id still holds the lookup that failed, for example 2131363573 when only the label is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
