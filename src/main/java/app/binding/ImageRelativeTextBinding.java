/*
 * Binds a layout whose root is a LinearLayout, exposing an ImageView, a plain View, a nested
 * RelativeLayout and two TextViewExt. Only the three-argument inflate is defined; it builds the
 * tree and passes it to bind. bind checks each child id in turn and throws with the name of the
 * first missing one, so an instance exists only when all five were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ImageRelativeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextViewExt text1;

  @NonNull
  public final TextViewExt text2;

  private ImageRelativeTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull View line, @NonNull RelativeLayout layoutContent, @NonNull TextViewExt text1,
      @NonNull TextViewExt text2) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.line = line;
    this.layoutContent = layoutContent;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRelativeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request; a true flag with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(2131558743, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRelativeTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned just before each lookup, so after a break it names the first missing child.
    // For example, if only the RelativeLayout is absent, id is 2131363122.
    missingId: {
      id = 2131362635;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = 2131362698;
      // The line field is typed as a plain View, so any view kind carrying this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131363122;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131363497;
      TextViewExt text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new ImageRelativeTextBinding((LinearLayout) rootView, imgIcon, line, layoutContent,
          text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
