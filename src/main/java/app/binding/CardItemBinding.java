/*
 * Holds direct references to seven child views of an inflated card layout and to its LinearLayout
 * root. The inflate methods build the view tree and pass it to bind. bind looks up each child by
 * resource id and either constructs the holder or throws, naming the first id it could not find.
 * Every reference is final and set once in the private constructor, so one instance always
 * describes one fixed tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextViewExt labelText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  private CardItemBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull ImageView imageView,
      @NonNull TextViewExt labelText, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.imageView = imageView;
    this.labelText = labelText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself, because with true
    // LayoutInflater returns the parent instead. The parent is still passed so it can supply
    // layout params.
    View root = inflater.inflate(2131558494, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = 2131362324;
      // Lookups run in this fixed order and the first null stops the rest. For example, if cardOne
      // is found but cardTwo is not, id stays at 2131362325 and that id is named in the exception.
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = 2131362325;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = 2131362598;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362747;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362749;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast means a root of any type other than LinearLayout fails with ClassCastException,
      // even when every child was found.
      return new CardItemBinding((LinearLayout) rootView, bottomLayout, cardOne, cardTwo, imageView,
          labelText, leftLayout, rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
