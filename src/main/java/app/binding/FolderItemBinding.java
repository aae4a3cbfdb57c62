/*
 * Binds a layout whose LinearLayout root holds a CategoryFolder and a TextViewExt. inflate
 * inflates the layout resource and passes its root to bind. bind finds both children by ID in
 * order and throws a NullPointerException naming the first one that is absent. Otherwise it builds
 * the binding through the private constructor.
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

import com.ralrefen.openlauncher.al.CategoryFolder;
import com.alnolor.base.view.TextViewExt;

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CategoryFolder folder;

  @NonNull
  public final TextViewExt nameText;

  private FolderItemBinding(@NonNull LinearLayout root, @NonNull CategoryFolder folder,
      @NonNull TextViewExt nameText) {
    this.root = root;
    this.folder = folder;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent may be null only when attachToParent is
    // false, because addView is called on it directly.
    View root = inflater.inflate(2131558742, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362210;
      CategoryFolder admobLangFolder = ViewBindings.findChildViewById(rootView, id);
      if (admobLangFolder == null) {
        break missingId;
      }

      id = 2131363523;
      TextViewExt admobLangName = ViewBindings.findChildViewById(rootView, id);
      if (admobLangName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, so a wrongly typed root
      // surfaces as ClassCastException here.
      return new FolderItemBinding((LinearLayout) rootView, admobLangFolder, admobLangName);
    }
    // The folder is looked up first, so if both children are missing the message names the
    // folder's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
