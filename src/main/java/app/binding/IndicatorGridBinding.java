/*
 * Binds a layout whose ConstraintLayout root holds twelve children typed only as View, kept as
 * final fields indicator1 to indicator12. inflate builds the tree and passes it to bind. bind
 * looks up every child by id and either constructs the holder or throws, naming the first id not
 * found. Because the children are plain Views, callers get no widget-specific methods without
 * their own cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndicatorGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Fields, constructor parameters and lookups follow the string order of the names (1, 10, 11,
   * 12, then 2 to 9), not numeric order. Any code that indexes them by position must map them
   * accordingly.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator10;

  @NonNull
  public final View indicator11;

  @NonNull
  public final View indicator12;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final View indicator5;

  @NonNull
  public final View indicator6;

  @NonNull
  public final View indicator7;

  @NonNull
  public final View indicator8;

  @NonNull
  public final View indicator9;

  /**
   * All twelve parameters share the type View, so swapping two arguments compiles without error
   * and silently ties a field to the wrong child. The call in bind must keep this exact order.
   */
  private IndicatorGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull View indicator1,
      @NonNull View indicator10, @NonNull View indicator11, @NonNull View indicator12,
      @NonNull View indicator2, @NonNull View indicator3, @NonNull View indicator4,
      @NonNull View indicator5, @NonNull View indicator6, @NonNull View indicator7,
      @NonNull View indicator8, @NonNull View indicator9) {
    this.rootLayout = rootLayout;
    this.indicator1 = indicator1;
    this.indicator10 = indicator10;
    this.indicator11 = indicator11;
    this.indicator12 = indicator12;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicator6 = indicator6;
    this.indicator7 = indicator7;
    this.indicator8 = indicator8;
    this.indicator9 = indicator9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IndicatorGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. Attaching, if requested, is
    // done with addView and needs a non-null parent.
    View root = inflater.inflate(2131558761, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // The ids used below are consecutive, from 2131363606 to 2131363617, and are checked in that
      // order. If indicator1 through indicator11 are found but indicator12 is not, id is left at
      // 2131363609 and that id is reported.
      id = 2131363606;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = 2131363607;
      View indicator10 = ViewBindings.findChildViewById(rootView, id);
      if (indicator10 == null) {
        break missingId;
      }

      id = 2131363608;
      View indicator11 = ViewBindings.findChildViewById(rootView, id);
      if (indicator11 == null) {
        break missingId;
      }

      id = 2131363609;
      View indicator12 = ViewBindings.findChildViewById(rootView, id);
      if (indicator12 == null) {
        break missingId;
      }

      id = 2131363610;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = 2131363611;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = 2131363612;
      View indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = 2131363613;
      View indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      id = 2131363614;
      View indicator6 = ViewBindings.findChildViewById(rootView, id);
      if (indicator6 == null) {
        break missingId;
      }

      id = 2131363615;
      View indicator7 = ViewBindings.findChildViewById(rootView, id);
      if (indicator7 == null) {
        break missingId;
      }

      id = 2131363616;
      View indicator8 = ViewBindings.findChildViewById(rootView, id);
      if (indicator8 == null) {
        break missingId;
      }

      id = 2131363617;
      View indicator9 = ViewBindings.findChildViewById(rootView, id);
      if (indicator9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new IndicatorGridBinding((ConstraintLayout) rootView, indicator1, indicator10,
          indicator11, indicator12, indicator2, indicator3, indicator4, indicator5, indicator6,
          indicator7, indicator8, indicator9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
