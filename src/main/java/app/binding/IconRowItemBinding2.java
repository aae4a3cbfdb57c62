/*
 * Binds an inflated row layout holding two ImageViews, a content LinearLayout and two TextViewExt
 * views, keeping a final reference to each. inflate creates the tree and passes it to bind, which
 * resolves each child by id and either builds the holder or throws on the first id not found.
 * Unlike the other bindings here, the root is kept as a plain View with no cast, so bind accepts a
 * root of any type.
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

public final class IconRowItemBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt titleText;

  private IconRowItemBinding2(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull TextViewExt subtitleText, @NonNull TextViewExt titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always state the parent and attach choice.
   * parent may be null only when attachToParent is false, since addView is called on it.
   */
  @NonNull
  public static IconRowItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root rather than the parent, and any attaching
    // is done separately below.
    View root = inflater.inflate(2131558697, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowItemBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // If firstIcon is found but secondIcon is not, id stays at 2131362620 and the exception
      // names that id. The later views are then not looked up at all.
      id = 2131362615;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362620;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362761;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363462;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363476;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IconRowItemBinding2(rootView, contentLayout, firstIcon, secondIcon, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
