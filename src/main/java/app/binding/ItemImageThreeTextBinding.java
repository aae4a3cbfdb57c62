/*
 * Holds typed references to an icon and three TextViewExt lines, title, subtitle and detail,
 * inside a LinearLayout root. inflate builds the layout and passes its root to bind, which looks
 * up the four children by id in a fixed order. The first lookup that returns null stops the
 * search, and its id is reported by resource name in a NullPointerException. The constructor
 * stores each view once in a final field.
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

public final class ItemImageThreeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final TextViewExt subtitle;

  @NonNull
  public final TextViewExt detail;

  private ItemImageThreeTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextViewExt title, @NonNull TextViewExt subtitle, @NonNull TextViewExt detail) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns this layout's root rather than the parent, which is
    // the view bind must search. Attaching is then a separate addView, which needs a non-null
    // parent.
    View root = inflater.inflate(2131558498, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageThreeTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The id is assigned before each search, so a break leaves it on the view that was not found.
    missingId: {
      id = 2131362635;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363537;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The subtitle lookup runs only after title was found. If subtitle is missing, detail is
      // never searched.
      id = 2131363568;
      TextViewExt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363570;
      TextViewExt detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemImageThreeTextBinding((LinearLayout) rootView, icon, title, subtitle, detail);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
