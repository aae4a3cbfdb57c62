/*
 * Binds a LinearLayout-rooted layout with three TextViewExt, named text2, text3 and text4. inflate
 * creates the tree and passes it to bind. bind resolves the three children in order and builds the
 * object only if all are present; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExt text2;

  @NonNull
  public final TextViewExt text3;

  @NonNull
  public final TextViewExt text4;

  private ThreeTextBinding(@NonNull LinearLayout rootView, @NonNull TextViewExt text2,
      @NonNull TextViewExt text3, @NonNull TextViewExt text4) {
    this.rootView = rootView;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(2131558553, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break reports the first missing child. For example, if
    // text2 and text3 are found but text4 is not, id is 2131363560.
    missingId: {
      // text2 and text3 use the ids that ImageTripleTextBinding binds as title and desc.
      id = 2131363557;
      TextViewExt text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131363559;
      TextViewExt text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131363560;
      TextViewExt text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed; another root type
      // throws ClassCastException here.
      return new ThreeTextBinding((LinearLayout) rootView, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
