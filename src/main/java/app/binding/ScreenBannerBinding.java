/*
 * Binds a screen layout rooted in a RelativeLayout to seven required children, each typed to its
 * widget class: a Banner, an EditTextExt, an ImageView, a LinearLayout, a RecyclerView, a
 * RelativeLayout row and a TextViewExt. The one-argument inflate forwards to the three-argument
 * form, which inflates the layout and passes its root to bind. bind finds every child and then
 * constructs the binding, or throws a NullPointerException naming the first child it could not
 * find. The fields are final and set once, so each binding stays tied to the tree it was built
 * from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

public final class ScreenBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Banner. findChildViewById is generic, so a view of another class under this ID makes
   * bind fail with ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final EditTextExt edittext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final TextViewExt text;

  private ScreenBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull EditTextExt edittext, @NonNull ImageView icon, @NonNull LinearLayout layout,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout row, @NonNull TextViewExt text) {
    this.rootView = rootView;
    this.banner = banner;
    this.edittext = edittext;
    this.icon = icon;
    this.layout = layout;
    this.recycler = recycler;
    this.row = row;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558736, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362165;
      // If the Banner is missing, the block is left here with id still holding this value, so the
      // message names the banner's resource and no later children are searched.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362428;
      EditTextExt edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = 2131362663;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after all seven lookups succeed; a root
      // of another class throws ClassCastException here.
      return new ScreenBannerBinding((RelativeLayout) rootView, banner, edittext, icon, layout,
          recycler, row, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
