/*
 * Binds a ConstraintLayout-rooted layout with one ImageView and three TextViewExt. The inflate
 * overloads create the tree and hand it to bind, which resolves the four children in order and
 * builds the object only if none is missing. The fields are final and set once, so they stay
 * non-null for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ImageTripleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final TextViewExt subtitle;

  @NonNull
  public final TextViewExt desc;

  private ImageTripleTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextViewExt title, @NonNull TextViewExt subtitle, @NonNull TextViewExt desc) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(2131558552, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTripleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a missing child the break leaves id at that child's number. For example, a missing
    // subtitle leaves 2131363558, and the exception names that resource.
    missingId: {
      id = 2131362469;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The ids for title and desc are also looked up by ThreeTextBinding, where they are bound as
      // text2 and text3.
      id = 2131363557;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363558;
      TextViewExt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363559;
      TextViewExt desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups pass; another root type
      // throws ClassCastException here.
      return new ImageTripleTextBinding((ConstraintLayout) rootView, icon, title, subtitle, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
