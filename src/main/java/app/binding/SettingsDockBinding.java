/*
 * Inflates R.layout.settings_dock, or binds an existing root, and resolves its six controls into
 * final fields so the settings screen can wire them without further lookups. Both inflate methods
 * end in bind. bind searches the ids in the fixed order below and throws on the first one absent,
 * reporting it by resource name. The root must be a LinearLayout, or the cast in bind fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.view.TextViewExt;

/**
 * Binding for the dock settings screen: the back bar, the dock count row and its value, the
 * drawer tab row with its switch, and the row that adds an action. All are required.
 */
public final class SettingsDockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RelativeLayout dockCountRow;

  @NonNull
  public final TextViewExt dockCountText;

  @NonNull
  public final RelativeLayout drawerTabRow;

  @NonNull
  public final Switch drawerTabSwitch;

  @NonNull
  public final RelativeLayout addActionRow;

  private SettingsDockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton,
      @NonNull RelativeLayout dockCountRow, @NonNull TextViewExt dockCountText,
      @NonNull RelativeLayout drawerTabRow, @NonNull Switch drawerTabSwitch,
      @NonNull RelativeLayout addActionRow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dockCountRow = dockCountRow;
    this.dockCountText = dockCountText;
    this.drawerTabRow = drawerTabRow;
    this.drawerTabSwitch = drawerTabSwitch;
    this.addActionRow = addActionRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added explicitly, so bind always gets the screen's root.
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDockBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so breaking out of this block leaves id pointing at the
    // first view that was missing.
    missingId: {
      id = R.id.dock_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dock_count_row;
      RelativeLayout dockCountRow = ViewBindings.findChildViewById(rootView, id);
      if (dockCountRow == null) {
        break missingId;
      }

      id = R.id.dock_count_text;
      TextViewExt dockCountText = ViewBindings.findChildViewById(rootView, id);
      if (dockCountText == null) {
        break missingId;
      }

      id = R.id.drawer_tab_row;
      RelativeLayout drawerTabRow = ViewBindings.findChildViewById(rootView, id);
      if (drawerTabRow == null) {
        break missingId;
      }

      id = R.id.drawer_tab_switch;
      // The field type is the framework Switch, so the layout must declare that class or one
      // derived from it, or the assignment fails at runtime.
      Switch drawerTabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (drawerTabSwitch == null) {
        break missingId;
      }

      id = R.id.add_action_row;
      RelativeLayout addActionRow = ViewBindings.findChildViewById(rootView, id);
      if (addActionRow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout here.
      return new SettingsDockBinding((LinearLayout) rootView, backButton, dockCountRow,
          dockCountText, drawerTabRow, drawerTabSwitch, addActionRow);
    }
    // Reached only through a break. getResourceName gives the missing view's full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
