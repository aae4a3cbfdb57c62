/*
 * Wraps a RelativeLayout-rooted layout with typed references to an EditTextExt, an ImageView, a
 * divider View, a ProgressBar, a RecyclerView and a TextViewExt, and also exposes the root itself
 * as container. inflate creates the layout detached and forwards its root to bind. bind requires
 * all six looked-up children. The first absent one, in ascending id order, ends the bind with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextExt searchField;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot(); it is taken from the root, not looked up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewExt emptyText;

  private SearchBinding(@NonNull RelativeLayout rootView, @NonNull EditTextExt searchField,
      @NonNull ImageView image, @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout container,
      @NonNull TextViewExt emptyText) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.image = image;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.container = container;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can read the id of the failed lookup.
    int id;
    missingId: {
      id = 2131362428;
      EditTextExt searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = 2131362598;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362698;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363065;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as container, so this step has no lookup to fail. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131363526;
      TextViewExt emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new SearchBinding((RelativeLayout) rootView, searchField, image, divider, progressBar,
          recyclerView, container, emptyText);
    }
    // If only the RecyclerView is missing, id is 2131363092 here and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
