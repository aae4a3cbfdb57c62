/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout holding a
 * Banner, an image, a content row, a list, a header and a title. Callers either inflate the layout
 * through an inflate overload, which ends in bind, or pass an already inflated root straight to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find,
 * reporting that view by resource name in a NullPointerException. Every reference is final and set
 * once in the private constructor, so a binding refers only to views under the root it was built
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
import com.alnolor.base.view.TextViewExt;

public final class ItemBannerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds the root layout itself rather than a child, so footer and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextViewExt title;

  private ItemBannerImageBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView image, @NonNull LinearLayout content, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout header, @NonNull RelativeLayout footer,
      @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.banner = banner;
    this.image = image;
    this.content = content;
    this.recycler = recycler;
    this.header = header;
    this.footer = footer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root rather than the
    // parent. Attaching is then done by hand, and parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(2131558767, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = 2131362165;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362594;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // footer takes no lookup. The lookups search under the root's children, so the root is cast
      // instead, and the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout footer = (RelativeLayout) rootView;

      id = 2131363573;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBannerImageBinding((RelativeLayout) rootView, banner, image, content, recycler,
          header, footer, title);
    }
    // id still holds the lookup that failed. For example, if the image lookup returns null, the
    // message names that id and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
