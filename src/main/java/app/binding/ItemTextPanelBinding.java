/*
 * Binds a text panel layout rooted in a RelativeLayout to ten required children: seven numbered
 * labels, a text view and two containers. inflate builds the tree and passes it to bind, which
 * finds each child under the root and then calls the private constructor. If any child is absent,
 * no binding is returned and a NullPointerException names that child's resource. The IDs used here
 * for layout, layout1 and text also appear in ScreenBannerBinding; this does not clash, because
 * each lookup searches only beneath the root it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ItemTextPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use RelativeLayout methods without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt label1;

  @NonNull
  public final TextViewExt label2;

  @NonNull
  public final TextViewExt label3;

  @NonNull
  public final TextViewExt label4;

  @NonNull
  public final TextViewExt label5;

  @NonNull
  public final TextViewExt label6;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewExt label7;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextViewExt text;

  private ItemTextPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt label1,
      @NonNull TextViewExt label2, @NonNull TextViewExt label3, @NonNull TextViewExt label4,
      @NonNull TextViewExt label5, @NonNull TextViewExt label6, @NonNull LinearLayout layout,
      @NonNull TextViewExt label7, @NonNull RelativeLayout layout1, @NonNull TextViewExt text) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.layout = layout;
    this.label7 = label7;
    this.layout1 = layout1;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone panel: no parent, so no container layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which bind requires; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(2131558466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in ascending ID order, not field order. label1 is checked before layout and
      // layout1, and label2 through label7 come later. For example, if both layout and label5 are
      // absent, the message names layout's resource and label5 is never searched.
      id = 2131361940;
      TextViewExt label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131363557;
      TextViewExt label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363559;
      TextViewExt label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131363560;
      TextViewExt label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131363561;
      TextViewExt label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131363562;
      TextViewExt label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = 2131363563;
      TextViewExt label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order above; swapping two arguments
      // of the same type, such as two TextViewExt labels, would still compile but bind fields to
      // the wrong views.
      return new ItemTextPanelBinding((RelativeLayout) rootView, label1, label2, label3, label4,
          label5, label6, layout, label7, layout1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
