/*
 * Inflates R.layout.forecast_item and looks up its five child views by id once, so callers use the
 * final fields instead of searching. Both inflate methods end in bind. bind checks each id in
 * order and throws on the first one that is missing. A root that is not a RelativeLayout fails the
 * cast instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.view.TextViewExt;

/**
 * Binding for one row of the daily weather forecast: day, icon, temperature range, description
 * and chance of rain. All are required.
 */
public final class ForecastItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt dateText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextViewExt tempText;

  @NonNull
  public final TextViewExt descriptionText;

  @NonNull
  public final TextViewExt popText;

  private ForecastItemBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt dateText,
      @NonNull ImageView iconView, @NonNull TextViewExt tempText,
      @NonNull TextViewExt descriptionText, @NonNull TextViewExt popText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.iconView = iconView;
    this.tempText = tempText;
    this.descriptionText = descriptionText;
    this.popText = popText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind receives the row's root rather
    // than the parent. attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view for the
    // message after the block.
    missingId: {
      id = R.id.forecast_date;
      TextViewExt dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.forecast_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.forecast_temp;
      TextViewExt tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.forecast_description;
      TextViewExt descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.forecast_pop;
      TextViewExt popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ForecastItemBinding((RelativeLayout) rootView, dateText, iconView, tempText,
          descriptionText, popText);
    }
    // getResourceName turns the id into its package:type/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
