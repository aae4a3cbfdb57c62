/*
 * Binds a RelativeLayout-rooted item layout to three required children: a plain View, an ImageView
 * and a TextViewExt. inflate inflates the layout resource, adds the result to the parent only when
 * attachToParent is true, and calls bind. bind checks the children in a fixed order, so when
 * several are missing the exception names the first one in that order. The result holds final
 * references, set once through the private constructor.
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

public final class LabelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextViewExt itemLabel;

  private LabelItemBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
      @NonNull ImageView itemIcon, @NonNull TextViewExt itemLabel) {
    this.rootView = rootView;
    this.dot = dot;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558574, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = 2131362498;
      // Typed only as View, so a view of any class with this id satisfies the lookup, whereas the
      // next two lookups need an ImageView and a TextViewExt.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = 2131362635;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      return new LabelItemBinding((RelativeLayout) rootView, dot, itemIcon, itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
