/*
 * Wraps a LinearLayout-rooted layout with an icon, a divider View and a text label. inflate
 * creates the tree and forwards the root to bind. bind searches for the three children in order
 * and either builds the binding or throws a NullPointerException naming the first id missing.
 * Nothing is cached, so each bind call repeats the lookups on the given root.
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

public final class ImageDividerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextViewExt label;

  private ImageDividerTextBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull View divider, @NonNull TextViewExt label) {
    this.root = root;
    this.icon = icon;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageDividerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand, not by the inflater, so that the returned root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(2131558480, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDividerTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    missingId: {
      id = 2131362611;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362697;
      // divider is typed as plain View, so any view class under this id satisfies the lookup
      // without a cast failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363523;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new ImageDividerTextBinding((LinearLayout) rootView, icon, divider, label);
    }
    // Runs only after a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
