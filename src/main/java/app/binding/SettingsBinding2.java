/*
 * Collects thirty child views of a RelativeLayout into final typed fields. The layout includes
 * cards, checkboxes, a switch, numbered rows, separators and many text views. Both inflate
 * overloads inflate the same layout, optionally attach it, and pass the root to bind. bind walks
 * the thirty ids in its own fixed order, stops at the first child it cannot find, and throws with
 * that child's resource name. Otherwise it hands every view to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

/**
 * Implements ViewBinding so the root can serve as a content view. Every public field is final and
 * set once by the private constructor.
 */
public final class SettingsBinding2 implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Banner adBanner;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    /**
     * checkBoxTwo is looked up much later, between rowOne and rowSix. So a layout missing both
     * checkboxes reports only checkBoxOne.
     */
    @NonNull
    public final AppCompatCheckBox checkBoxOne;

    @NonNull
    public final AppCompatCheckBox checkBoxTwo;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as plain View, so bind accepts any view class under this id; the same holds for
     * separator and separatorTwo.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextViewExt labelOne;

    @NonNull
    public final TextViewExt labelTwo;

    @NonNull
    public final TextViewExt subtitleText;

    /**
     * The row fields are numbered, but bind looks them up in the order rowFive, rowFour, rowOne,
     * rowSix, rowThree, rowTwo. That order decides which row is reported when several are missing.
     */
    @NonNull
    public final RelativeLayout rowFive;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowSix;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View separator;

    @NonNull
    public final View separatorTwo;

    /**
     * If the view under this id is not a Switch or a subclass of it, the assignment in bind throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final Switch switchControl;

    @NonNull
    public final TextViewExt textEight;

    @NonNull
    public final TextViewExt textEleven;

    @NonNull
    public final TextViewExt textFour;

    @NonNull
    public final TextViewExt textNine;

    @NonNull
    public final TextViewExt textSeven;

    @NonNull
    public final TextViewExt textTen;

    @NonNull
    public final TextViewExt textThree;

    @NonNull
    public final TextViewExt titleText;

    /**
     * Parameters follow field order, not the lookup order in bind. The return in bind must pass
     * them in exactly this order, and because many share a type, a swapped argument still
     * compiles.
     */
    private SettingsBinding2(@NonNull RelativeLayout root, @NonNull Banner adBanner,
            @NonNull CardView cardOne, @NonNull CardView cardTwo,
            @NonNull AppCompatCheckBox checkBoxOne, @NonNull AppCompatCheckBox checkBoxTwo,
            @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull ImageView icon,
            @NonNull RelativeLayout headerLayout, @NonNull TextViewExt labelOne,
            @NonNull TextViewExt labelTwo, @NonNull TextViewExt subtitleText,
            @NonNull RelativeLayout rowFive, @NonNull RelativeLayout rowFour,
            @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowSix,
            @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowTwo,
            @NonNull ScrollView scrollView, @NonNull View separator, @NonNull View separatorTwo,
            @NonNull Switch switchControl, @NonNull TextViewExt textEight,
            @NonNull TextViewExt textEleven, @NonNull TextViewExt textFour,
            @NonNull TextViewExt textNine, @NonNull TextViewExt textSeven,
            @NonNull TextViewExt textTen, @NonNull TextViewExt textThree,
            @NonNull TextViewExt titleText) {
        this.root = root;
        this.adBanner = adBanner;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.subtitleText = subtitleText;
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowOne = rowOne;
        this.rowSix = rowSix;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.scrollView = scrollView;
        this.separator = separator;
        this.separatorTwo = separatorTwo;
        this.switchControl = switchControl;
        this.textEight = textEight;
        this.textEleven = textEleven;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textSeven = textSeven;
        this.textTen = textTen;
        this.textThree = textThree;
        this.titleText = titleText;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, giving callers the root without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to place and lay out the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; addView is used instead. That call needs
        // parent to be non-null whenever the flag is true.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw below can read whichever id was set last
        // before the break.
        int id;
        missingId: {
            // Lookups run in this order, not field order, and the first null stops the walk. For
            // example, a layout missing both icon and titleText reports only icon.
            id = 2131361843;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131361809;
            TextViewExt labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131361844;
            TextViewExt labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131361982;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131361983;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131361984;
            TextViewExt textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // adBanner and contentLayout use the same ids as in ListBinding's bind, so both
            // layouts give these children the same id.
            id = 2131362165;
            Banner adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = 2131362202;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = 2131362204;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = 2131362224;
            AppCompatCheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxOne == null) {
                break missingId;
            }

            id = 2131362721;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362992;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362993;
            TextViewExt textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = 2131362994;
            TextViewExt textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131363117;
            RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            // This id is the one ListBinding binds as rowOne, so the same child id maps to
            // different field names in the two bindings.
            id = 2131363118;
            RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = 2131363146;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = 2131363147;
            AppCompatCheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTwo == null) {
                break missingId;
            }

            id = 2131363166;
            RelativeLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = 2131363198;
            RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = 2131363200;
            RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            // findChildViewById searches the subtrees under rootView, so the scroll view and views
            // nested inside it can all be found from the root.
            id = 2131363345;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363351;
            Switch switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            id = 2131363418;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = 2131363419;
            TextViewExt textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = 2131363420;
            TextViewExt textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = 2131363422;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = 2131363426;
            TextViewExt textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = 2131363427;
            TextViewExt textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // Checked last, so titleText is reported only when all twenty-nine earlier lookups
            // succeeded.
            id = 2131363573;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned non-null, which is what lets every
            // field carry @NonNull. The cast on rootView assumes a RelativeLayout root.
            return new SettingsBinding2((RelativeLayout) rootView, adBanner, cardOne, cardTwo,
                    checkBoxOne, checkBoxTwo, contentLayout, divider, icon, headerLayout, labelOne,
                    labelTwo, subtitleText, rowFive, rowFour, rowOne, rowSix, rowThree, rowTwo,
                    scrollView, separator, separatorTwo, switchControl, textEight, textEleven,
                    textFour, textNine, textSeven, textTen, textThree, titleText);
        }
        // Turns the id of the failed lookup into its qualified resource name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException even though nothing was dereferenced, so callers handling
        // a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
