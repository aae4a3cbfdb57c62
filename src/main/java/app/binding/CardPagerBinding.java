/*
 * Builds a binding for a screen layout holding a card, a Banner, a linear container, a
 * RecyclerView, a section layout, a title text and a ViewPager. Either inflate overload creates
 * the tree and calls bind. bind resolves the seven children in a fixed order and stops at the
 * first absent one with a NullPointerException carrying that id's resource name. The root
 * RelativeLayout is stored twice, as root and as content, so both fields always refer to the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class CardPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout section;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final ViewPager pager;

  private CardPagerBinding(@NonNull RelativeLayout root, @NonNull CardView card,
      @NonNull Banner banner, @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull RelativeLayout section, @NonNull RelativeLayout content,
      @NonNull TextViewExt title, @NonNull ViewPager pager) {
    this.root = root;
    this.card = card;
    this.banner = banner;
    this.container = container;
    this.list = list;
    this.section = section;
    this.content = content;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a root with no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView, keeps the parent's layout params on the
    // new root; bind needs that root, which an attach-true inflate would not return.
    View root = inflater.inflate(2131558481, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view reports that id.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // shared throw. Because the lookups run in this order, if both the banner and the pager are
    // missing, only the banner id is reported.
    missingId: {
      id = 2131362037;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362165;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362721;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363092;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363118;
      RelativeLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // content is the root itself, taken by cast rather than searched for, so no id check guards
      // it; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout content = (RelativeLayout) rootView;

      id = 2131363573;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363654;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is passed both as root and as content, which makes getRoot() and content the same
      // view.
      return new CardPagerBinding((RelativeLayout) rootView, card, banner, container, list,
          section, content, title, pager);
    }
    // id still holds the value assigned just before the lookup that failed. getResourceName turns
    // that id into its resource name, or throws Resources.NotFoundException if no such resource
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
