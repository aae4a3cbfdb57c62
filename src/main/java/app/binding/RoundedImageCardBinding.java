/*
 * Binds a RelativeLayout root holding a RoundedImageView and a text label. inflate creates the
 * tree and passes it to bind, which finds the image and label by id. The root is stored both as
 * root and as container. bind throws a NullPointerException naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewExt label;

  private RoundedImageCardBinding(@NonNull RelativeLayout root, @NonNull RoundedImageView image,
      @NonNull RelativeLayout container, @NonNull TextViewExt label) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558752, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedImageCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    missingId: {
      id = 2131362588;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // container needs no id lookup because it is the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, before the label lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131363448;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // root and container receive the same cast view, so both fields refer to the same object.
      return new RoundedImageCardBinding((RelativeLayout) rootView, image, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
