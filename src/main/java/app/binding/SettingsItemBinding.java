/*
 * Gives typed access to the views of a settings row layout. inflate builds the layout from a fixed
 * resource, optionally attaches it to a parent, and passes the root to bind. bind looks up each
 * required child by ID in a fixed order, stops at the first one missing and throws an exception
 * naming it. When every lookup succeeds, the views are stored in final fields beside the root, and
 * callers read those fields directly.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout flItem;

  @NonNull
  public final LinearLayout rlButton;

  @NonNull
  public final LinearLayout rlButton1;

  @NonNull
  public final LinearLayout rlButton2;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final Switch s1;

  @NonNull
  public final TextViewExt tvDesc;

  @NonNull
  public final TextViewExt tvName;

  @NonNull
  public final TextViewExt tvSummary;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private SettingsItemBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatCheckBox checkBox2,
      @NonNull View divider, @NonNull LinearLayout flItem, @NonNull LinearLayout rlButton,
      @NonNull LinearLayout rlButton1, @NonNull LinearLayout rlButton2,
      @NonNull RelativeLayout rlContent, @NonNull Switch s1, @NonNull TextViewExt tvDesc,
      @NonNull TextViewExt tvName, @NonNull TextViewExt tvSummary) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.divider = divider;
    this.flItem = flItem;
    this.rlButton = rlButton;
    this.rlButton1 = rlButton1;
    this.rlButton2 = rlButton2;
    this.rlContent = rlContent;
    this.s1 = s1;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so the caller
    // supplies them when it later adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params of the parent's type from the
    // root's layout attributes. Attaching stays false and is done by addView below, because
    // inflating with attach set to true returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(2131558460, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error report. Because the lookups run in this order, only the first missing
    // view is named even if several are absent.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, and returns null when none has the ID. Its result is cast to the declared type, so
      // a view of the wrong class throws ClassCastException here rather than breaking.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flItem;
      LinearLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.rlButton;
      LinearLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.rlButton1;
      LinearLayout rlButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rlButton1 == null) {
        break missingId;
      }

      id = R.id.rlButton2;
      LinearLayout rlButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rlButton2 == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.s1;
      Switch s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewExt tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextViewExt tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SettingsItemBinding((RelativeLayout) rootView, banner, checkBox, checkBox2,
          divider, flItem, rlButton, rlButton1, rlButton2, rlContent, s1, tvDesc, tvName, tvSummary);
    }
    // For example, if checkBox2 is absent, id still holds R.id.checkBox2 here. The message then
    // ends with that ID's full resource name, in the form package:id/checkBox2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
