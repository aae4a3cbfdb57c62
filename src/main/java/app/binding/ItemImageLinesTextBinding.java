/*
 * Holds typed references to a RelativeLayout-rooted row with an icon, a line above, a line below
 * and a title. inflate builds the layout and passes its root to bind, which looks up the four
 * children by id in order and stops at the first one that is missing. A missing view becomes a
 * NullPointerException naming its resource, so a layout that drops one of these ids fails at bind
 * time instead of later.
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
import com.ralrefen.openlauncher.R;

public final class ItemImageLinesTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextViewExt title;

  private ItemImageLinesTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull View lineTop, @NonNull View lineBottom, @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.icon = icon;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLinesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is the view bind searches.
    // Attaching is a separate addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558710, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLinesTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id left on the view that was not found.
    missingId: {
      id = 2131362635;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362697;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // This id is read from the app's R class rather than written as a literal.
      // The layout must give this view that same id, or bind fails here.
      id = R.id.line1;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemImageLinesTextBinding((RelativeLayout) rootView, icon, lineTop, lineBottom,
          title);
    }
    // The message carries the resource name of the first missing view. For example, if lineTop is
    // absent, neither lineBottom nor title is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
