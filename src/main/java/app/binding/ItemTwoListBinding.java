/*
 * Holds typed references to two LinearLayout lists and a RecyclerView inside a RelativeLayout
 * root. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * leftList, rightList and recycler in that order. The first id that returns null ends the search
 * and is reported by resource name in a NullPointerException. The constructor stores all four
 * views once in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTwoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final LinearLayout rightList;

  @NonNull
  public final RecyclerView recycler;

  private ItemTwoListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout leftList,
      @NonNull LinearLayout rightList, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.leftList = leftList;
    this.rightList = rightList;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind searches. When
    // attachToParent is true, addView is called on parent, so parent must be non-null.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The id is set before each search, so a break names the view that was not found.
    missingId: {
      id = 2131362735;
      LinearLayout leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = 2131362758;
      LinearLayout rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemTwoListBinding((RelativeLayout) rootView, leftList, rightList, recycler);
    }
    // For example, if rightList is missing, recycler is never searched and the message names
    // rightList's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
