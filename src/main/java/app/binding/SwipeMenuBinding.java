/*
 * Holds typed references to the views of the swipe_menu layout: a row of image buttons, a progress
 * bar, a swipeable list, three text views, dividers and a bottom layout. inflate builds the tree
 * and can add it to a parent; bind, which inflate always calls last, resolves eighteen required
 * children by id in a fixed order. If any one is absent, bind throws a NullPointerException naming
 * the first missing id, so a caller either gets a binding with every field set or gets no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.ralrefen.openlauncher.R;
import com.alnolor.base.view.TextViewExt;

public final class SwipeMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconMove;

  @NonNull
  public final ImageView iconPin;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final SwipeMenuRecyclerView recyclerList;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt footerText;

  /**
   * Declared as plain View, so any class of view under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * Views arrive in the order bind finds them. Seven neighbouring parameters are ImageView, so
   * swapping two arguments would still compile but would point fields at the wrong views; the call
   * in bind must keep this order.
   */
  private SwipeMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconShare, @NonNull ImageView iconEdit, @NonNull ImageView iconDelete,
      @NonNull ImageView iconMove, @NonNull ImageView iconPin, @NonNull ImageView iconLock,
      @NonNull LinearLayout menuLayout, @NonNull ProgressBar loadingBar,
      @NonNull ImageView iconClose, @NonNull SwipeMenuRecyclerView recyclerList,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt footerText, @NonNull View divider, @NonNull ImageView iconArrow,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconShare = iconShare;
    this.iconEdit = iconEdit;
    this.iconDelete = iconDelete;
    this.iconMove = iconMove;
    this.iconPin = iconPin;
    this.iconLock = iconLock;
    this.menuLayout = menuLayout;
    this.loadingBar = loadingBar;
    this.iconClose = iconClose;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.divider = divider;
    this.iconArrow = iconArrow;
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attach. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.swipe_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookups run after the attach, so a missing child is reported after the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static SwipeMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Each step first stores the id and only then looks it up. That way id names the failing view
    // when control breaks out of the block.
    missingId: {
      id = R.id.icon_back;
      // findChildViewById is generic, so this assignment casts the found view to ImageView. A view
      // of another class under this id throws ClassCastException instead of the missing-view
      // error.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_move;
      ImageView iconMove = ViewBindings.findChildViewById(rootView, id);
      if (iconMove == null) {
        break missingId;
      }

      id = R.id.icon_pin;
      ImageView iconPin = ViewBindings.findChildViewById(rootView, id);
      if (iconPin == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      // The lookup is typed as the library's SwipeMenuRecyclerView. A plain list under
      // recycler_list would fail the cast.
      SwipeMenuRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, this step can fail only when the id is absent, never on a
      // class mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen checks passed. Argument order mirrors the constructor
      // exactly.
      return new SwipeMenuBinding((RelativeLayout) rootView, iconBack, iconShare, iconEdit,
          iconDelete, iconMove, iconPin, iconLock, menuLayout, loadingBar, iconClose, recyclerList,
          titleText, subtitleText, footerText, divider, iconArrow, bottomLayout, bottomDivider);
    }
    // getResourceName expands the failing id to its full resource name, so the message names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
