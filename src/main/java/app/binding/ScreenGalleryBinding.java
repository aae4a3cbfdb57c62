/*
 * Binds a gallery screen layout rooted in a FrameLayout to twenty-eight required children:
 * fourteen TextViewExt text views, eight RelativeLayout containers, three ImageViews, two
 * RecyclerViews and one ProgressBar. inflate has only a three-argument form; it inflates the
 * layout and calls bind. bind searches the root for every child and builds the binding through the
 * private constructor only when all of them are found. If any lookup returns null, construction is
 * skipped and a NullPointerException names the first missing resource. All fields are final, so
 * one binding always refers to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class ScreenGalleryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewExt actionText;

  @NonNull
  public final TextViewExt badgeText;

  @NonNull
  public final TextViewExt captionText;

  @NonNull
  public final TextViewExt counterText;

  @NonNull
  public final TextViewExt detailText;

  @NonNull
  public final TextViewExt footerText;

  @NonNull
  public final TextViewExt hintText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout1D;

  @NonNull
  public final RelativeLayout layout1E;

  @NonNull
  public final RelativeLayout layout1F;

  @NonNull
  public final RelativeLayout layout1G;

  @NonNull
  public final RelativeLayout layout1H;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextViewExt label1;

  @NonNull
  public final TextViewExt label2;

  /**
   * Held as a plain reference; this class sets no visibility or progress on it, so all updates are
   * left to the caller.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final TextViewExt statusText;

  @NonNull
  public final ImageView sub;

  @NonNull
  public final ImageView sub1;

  /**
   * Filled from the local variable sub_2 in bind, which is passed in the sub2 position of the
   * constructor.
   */
  @NonNull
  public final ImageView sub2;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt textLabel;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt valueText;

  private ScreenGalleryBinding(@NonNull FrameLayout rootView, @NonNull TextViewExt actionText,
      @NonNull TextViewExt badgeText, @NonNull TextViewExt captionText,
      @NonNull TextViewExt counterText, @NonNull TextViewExt detailText,
      @NonNull TextViewExt footerText, @NonNull TextViewExt hintText,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout1D, @NonNull RelativeLayout layout1E,
      @NonNull RelativeLayout layout1F, @NonNull RelativeLayout layout1G,
      @NonNull RelativeLayout layout1H, @NonNull RelativeLayout layout2,
      @NonNull TextViewExt label1, @NonNull TextViewExt label2,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recycler1, @NonNull TextViewExt statusText,
      @NonNull ImageView sub, @NonNull ImageView sub1, @NonNull ImageView sub2,
      @NonNull TextViewExt subtitleText, @NonNull TextViewExt textLabel,
      @NonNull TextViewExt titleText, @NonNull TextViewExt valueText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.badgeText = badgeText;
    this.captionText = captionText;
    this.counterText = counterText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout1D = layout1D;
    this.layout1E = layout1E;
    this.layout1F = layout1F;
    this.layout1G = layout1G;
    this.layout1H = layout1H;
    this.layout2 = layout2;
    this.label1 = label1;
    this.label2 = label2;
    this.progress = progress;
    this.recycler = recycler;
    this.recycler1 = recycler1;
    this.statusText = statusText;
    this.sub = sub;
    this.sub1 = sub1;
    this.sub2 = sub2;
    this.subtitleText = subtitleText;
    this.textLabel = textLabel;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // FrameLayout. When attachToParent is true, parent must be non-null because addView is called
    // on it; callers without a container pass null and false.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in ascending ID order, which mixes the types: two ImageViews, the ProgressBar,
      // a third ImageView, both RecyclerViews, then the eight containers and the fourteen text
      // views. For example, if sub1 and titleText are both absent, the exception names sub1's
      // resource and titleText is never searched.
      id = 2131362442;
      ImageView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = 2131362518;
      ImageView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = 2131363065;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The local is named sub_2 but becomes the field sub2 only through its argument position in
      // the constructor call below, so the two must be kept in step if that order changes.
      id = 2131363079;
      ImageView sub_2 = ViewBindings.findChildViewById(rootView, id);
      if (sub_2 == null) {
        break missingId;
      }

      id = 2131363089;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Each RecyclerView must resolve under its own ID; a view of another class under either ID
      // fails with ClassCastException at the assignment, not with the missing-view message.
      id = 2131363090;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      // The eight RelativeLayout containers follow, layout first and layout2 last. A view with one
      // of these IDs that sits outside the root's subtree counts as missing, because
      // findChildViewById searches only the root's descendants.
      id = 2131363119;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363149;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131363158;
      RelativeLayout layout1D = ViewBindings.findChildViewById(rootView, id);
      if (layout1D == null) {
        break missingId;
      }

      id = 2131363172;
      RelativeLayout layout1E = ViewBindings.findChildViewById(rootView, id);
      if (layout1E == null) {
        break missingId;
      }

      id = 2131363174;
      RelativeLayout layout1F = ViewBindings.findChildViewById(rootView, id);
      if (layout1F == null) {
        break missingId;
      }

      id = 2131363192;
      RelativeLayout layout1G = ViewBindings.findChildViewById(rootView, id);
      if (layout1G == null) {
        break missingId;
      }

      id = 2131363206;
      RelativeLayout layout1H = ViewBindings.findChildViewById(rootView, id);
      if (layout1H == null) {
        break missingId;
      }

      id = 2131363209;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // The fourteen text views come last. Every field is required, so a layout variant that omits
      // any one of them cannot be bound by this class at all.
      id = 2131363459;
      TextViewExt actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131363460;
      TextViewExt badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131363493;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363499;
      TextViewExt counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131363512;
      TextViewExt detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363515;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363539;
      TextViewExt hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363540;
      TextViewExt label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363554;
      TextViewExt label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363565;
      TextViewExt statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363566;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363568;
      TextViewExt textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = 2131363581;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363582;
      TextViewExt valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order: the text views lead, and
      // sub_2 goes in the sub2 slot. Swapping two arguments of the same type still compiles but
      // binds fields to the wrong views.
      return new ScreenGalleryBinding((FrameLayout) rootView, actionText, badgeText, captionText,
          counterText, detailText, footerText, hintText, layout, layout1, layout1D, layout1E,
          layout1F, layout1G, layout1H, layout2, label1, label2, progress, recycler, recycler1,
          statusText, sub, sub1, sub_2, subtitleText, textLabel, titleText, valueText);
    }
    // id holds the value set just before the failed lookup, because each assignment comes before
    // its lookup and break leaves the block before the next one; getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
