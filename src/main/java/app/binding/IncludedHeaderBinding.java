/*
 * Inflates R.layout.included_header, or binds an existing header root, and resolves the clear and
 * options backgrounds and labels into final fields. Both inflate methods go through bind. bind
 * looks the four ids up in order and throws a NullPointerException naming the first one not found.
 * The root must be a LinearLayout, or the cast in bind fails.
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

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.alnolor.base.view.TextViewExt;

/**
 * Binding for the included header of a notification group: the "clear" and "options" buttons,
 * each a themed background with its label. ThemeItemBinding and ThemeItemBinding2 bind it through
 * the include's view. All are required.
 */
public final class IncludedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeBackground bgClear;

  @NonNull
  public final TextViewExt tvClear;

  @NonNull
  public final ThemeBackground bgOptions;

  @NonNull
  public final TextViewExt tvOptions;

  private IncludedHeaderBinding(@NonNull LinearLayout rootView, @NonNull ThemeBackground bgClear,
      @NonNull TextViewExt tvClear, @NonNull ThemeBackground bgOptions,
      @NonNull TextViewExt tvOptions) {
    this.rootView = rootView;
    this.bgClear = bgClear;
    this.tvClear = tvClear;
    this.bgOptions = bgOptions;
    this.tvOptions = tvOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; the view is added by hand instead, so bind sees the
    // header's own root. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.included_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup breaks out, id still holds the view that
    // was not found.
    missingId: {
      id = R.id.bg_clear;
      ThemeBackground bgClear = ViewBindings.findChildViewById(rootView, id);
      if (bgClear == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextViewExt tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.bg_options;
      ThemeBackground bgOptions = ViewBindings.findChildViewById(rootView, id);
      if (bgOptions == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextViewExt tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast requires a LinearLayout root.
      return new IncludedHeaderBinding((LinearLayout) rootView, bgClear, tvClear, bgOptions,
          tvOptions);
    }
    // Reached only through a break. The id is resolved to its resource name, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
