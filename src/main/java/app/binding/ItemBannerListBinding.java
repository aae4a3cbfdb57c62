/*
 * Holds typed references to the views of a list-style layout: a title, a divider, a Banner, an
 * image, a content row, a RecyclerView and a footer, all under a RelativeLayout root. The inflate
 * overloads build the view tree and hand its root to bind, which can also be called on a root
 * inflated elsewhere. bind resolves each child by id in declaration order and stops at the first
 * one that is missing, naming it in a NullPointerException. container is not looked up: it is the
 * root cast to RelativeLayout, so it is the same object that getRoot returns.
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

public final class ItemBannerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout footer;

  private ItemBannerListBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt title,
      @NonNull View divider, @NonNull RelativeLayout container, @NonNull Banner banner,
      @NonNull ImageView image, @NonNull LinearLayout content, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
    this.container = container;
    this.banner = banner;
    this.image = image;
    this.content = content;
    this.recycler = recycler;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning the layout root instead of the parent, so
    // bind receives the view it expects. addView then attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(2131558463, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = 2131361935;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131361936;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, before
      // any later child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131362165;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362628;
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
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views.
      return new ItemBannerListBinding((RelativeLayout) rootView, title, divider, container, banner,
          image, content, recycler, footer);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks. For example, a missing divider stops the search there, and banner, image and the rest
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
