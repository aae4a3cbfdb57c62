/*
 * Wraps one inflated card layout as typed, final references to its views: a RelativeLayout root, a
 * CardView and five TextViewExt children. Both inflate overloads end in bind, which looks up each
 * child by resource ID in a fixed order. bind either builds the binding or throws on the first
 * view it cannot find. The constructor is private and bind is its only caller, so once an instance
 * exists every field holds a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class CardRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the exact view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt valueText;

  @NonNull
  public final TextViewExt captionText;

  @NonNull
  public final TextViewExt footerText;

  private CardRowBinding(@NonNull RelativeLayout root, @NonNull CardView cardView,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt valueText, @NonNull TextViewExt captionText,
      @NonNull TextViewExt footerText) {
    this.root = root;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent;
    // attaching is then done by hand, which requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(2131558551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362322;
      CardView admobWidgetManagementCard = ViewBindings.findChildViewById(rootView, id);
      if (admobWidgetManagementCard == null) {
        break missingId;
      }

      id = 2131363485;
      TextViewExt admobWidgetManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (admobWidgetManagementTitle == null) {
        break missingId;
      }

      id = 2131363519;
      TextViewExt admobWidgetManagementSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (admobWidgetManagementSubtitle == null) {
        break missingId;
      }

      id = 2131363525;
      TextViewExt admobWidgetManagementValue = ViewBindings.findChildViewById(rootView, id);
      if (admobWidgetManagementValue == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt admobWidgetManagementCaption = ViewBindings.findChildViewById(rootView, id);
      if (admobWidgetManagementCaption == null) {
        break missingId;
      }

      id = 2131363583;
      TextViewExt admobWidgetManagementFooter = ViewBindings.findChildViewById(rootView, id);
      if (admobWidgetManagementFooter == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view exception.
      return new CardRowBinding((RelativeLayout) rootView, admobWidgetManagementCard,
          admobWidgetManagementTitle, admobWidgetManagementSubtitle, admobWidgetManagementValue,
          admobWidgetManagementCaption, admobWidgetManagementFooter);
    }
    // Reached only through break, with id still holding the ID of the lookup that failed; for
    // example, if the value lookup returns null, the message names that view's resource and not
    // the card's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
