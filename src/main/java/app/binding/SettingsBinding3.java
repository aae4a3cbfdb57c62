/*
 * Binds the settings layout to thirty-two public view fields: thirty-one resolved by id among the
 * root's descendants, and one, itemLayoutThree, that is the root itself. Both inflate overloads
 * reach bind. bind runs the lookups in declaration order, leaves its labelled block at the first
 * null, and reports that id's resource name. Only when every lookup succeeds are all references
 * passed to the private constructor. The root must be a RelativeLayout, and it is cast partway
 * through the lookups as well as at the end.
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

import com.ralrefen.openlauncher.R;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

/**
 * Every reference is set once in the constructor and never reassigned, so a binding stays tied to
 * the tree it was built from.
 */
public final class SettingsBinding3 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Resolved from header_layout, whereas the field of the same name in LoadingListBinding is
     * found by row_one.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    /**
     * The three icons are looked up one after another, so a missing icon_second is reported even
     * when icon_third is also absent.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final RelativeLayout itemLayoutOne;

    @NonNull
    public final TextViewExt itemTitleOne;

    @NonNull
    public final TextViewExt itemSubtitleOne;

    @NonNull
    public final RelativeLayout itemLayoutTwo;

    @NonNull
    public final TextViewExt itemTitleTwo;

    @NonNull
    public final TextViewExt itemSubtitleTwo;

    /**
     * Unlike itemLayoutOne and itemLayoutTwo, this is not found by id. bind sets it to the root,
     * so it is the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout itemLayoutThree;

    /**
     * Looked up with the adBanner id, the one camel-case id here, which ImageListBinding and
     * LoadingListBinding also bind.
     */
    @NonNull
    public final Banner adBanner;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    /**
     * The declared type matters: the lookup's generic result is cast on assignment, so a view with
     * this id that is not an AppCompatCheckBox or subclass throws ClassCastException in bind.
     */
    @NonNull
    public final AppCompatCheckBox checkOne;

    @NonNull
    public final AppCompatCheckBox checkTwo;

    @NonNull
    public final AppCompatCheckBox checkThree;

    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final LinearLayout linearTwo;

    /**
     * Found by row_one, the same id that fills contentLayout in ImageListBinding and headerLayout
     * in LoadingListBinding.
     */
    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final ScrollView scrollContent;

    /**
     * The platform Switch class; the view with toggle_switch must be a Switch or subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final TextViewExt textOne;

    @NonNull
    public final TextViewExt textTwo;

    @NonNull
    public final TextViewExt textThree;

    /**
     * Found by text_four, the id bound as textView in ImageListBinding and footerText in
     * LoadingListBinding.
     */
    @NonNull
    public final TextViewExt textFour;

    /**
     * Private, so every instance comes through bind, which has already checked all thirty-three
     * arguments for null. The arguments follow the order of the lookups, with the root first.
     */
    private SettingsBinding3(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout headerLayout,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
            @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
            @NonNull RelativeLayout itemLayoutOne, @NonNull TextViewExt itemTitleOne,
            @NonNull TextViewExt itemSubtitleOne, @NonNull RelativeLayout itemLayoutTwo,
            @NonNull TextViewExt itemTitleTwo, @NonNull TextViewExt itemSubtitleTwo,
            @NonNull RelativeLayout itemLayoutThree, @NonNull Banner adBanner, @NonNull CardView cardOne,
            @NonNull CardView cardTwo, @NonNull CardView cardThree, @NonNull AppCompatCheckBox checkOne,
            @NonNull AppCompatCheckBox checkTwo, @NonNull AppCompatCheckBox checkThree,
            @NonNull LinearLayout linearOne, @NonNull LinearLayout linearTwo, @NonNull RelativeLayout rowOne,
            @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
            @NonNull ScrollView scrollContent, @NonNull Switch toggleSwitch, @NonNull TextViewExt textOne,
            @NonNull TextViewExt textTwo, @NonNull TextViewExt textThree, @NonNull TextViewExt textFour) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.itemLayoutOne = itemLayoutOne;
        this.itemTitleOne = itemTitleOne;
        this.itemSubtitleOne = itemSubtitleOne;
        this.itemLayoutTwo = itemLayoutTwo;
        this.itemTitleTwo = itemTitleTwo;
        this.itemSubtitleTwo = itemSubtitleTwo;
        this.itemLayoutThree = itemLayoutThree;
        this.adBanner = adBanner;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.scrollContent = scrollContent;
        this.toggleSwitch = toggleSwitch;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout; this is the same object as
     * itemLayoutThree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent-based params and the
     * view is left detached.
     */
    @NonNull
    public static SettingsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false even when attaching, so the call returns the layout's own root
        // rather than the parent, and that root is what bind expects.
        View root = inflater.inflate(R.layout.settings, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding3 bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the first missing view.
        int id;
        // Example: if both title_text and card_two are missing, the block breaks at title_text,
        // the second lookup, and card_two is never searched.
        missingId: {
            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.icon_first;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.icon_second;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.icon_third;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.item_layout_one;
            RelativeLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutOne == null) {
                break missingId;
            }

            id = R.id.item_title_one;
            TextViewExt itemTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleOne == null) {
                break missingId;
            }

            id = R.id.item_subtitle_one;
            TextViewExt itemSubtitleOne = ViewBindings.findChildViewById(rootView, id);
            if (itemSubtitleOne == null) {
                break missingId;
            }

            id = R.id.item_layout_two;
            RelativeLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTwo == null) {
                break missingId;
            }

            id = R.id.item_title_two;
            TextViewExt itemTitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleTwo == null) {
                break missingId;
            }

            id = R.id.item_subtitle_two;
            TextViewExt itemSubtitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemSubtitleTwo == null) {
                break missingId;
            }

            // The cast sits between item_subtitle_two and adBanner. A root that is not a
            // RelativeLayout therefore throws ClassCastException only after the first twelve
            // lookups succeed, and a missing view among those twelve is reported first.
            RelativeLayout itemLayoutThree = (RelativeLayout) rootView;

            id = R.id.adBanner;
            Banner adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.card_one;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_two;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.card_three;
            CardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.check_one;
            AppCompatCheckBox checkOne = ViewBindings.findChildViewById(rootView, id);
            if (checkOne == null) {
                break missingId;
            }

            id = R.id.check_two;
            AppCompatCheckBox checkTwo = ViewBindings.findChildViewById(rootView, id);
            if (checkTwo == null) {
                break missingId;
            }

            id = R.id.check_three;
            AppCompatCheckBox checkThree = ViewBindings.findChildViewById(rootView, id);
            if (checkThree == null) {
                break missingId;
            }

            // These two LinearLayouts, like every view below, must be descendants of the root,
            // because findChildViewById never matches the root view itself.
            id = R.id.linear_one;
            LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
            if (linearOne == null) {
                break missingId;
            }

            id = R.id.linear_two;
            LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
            if (linearTwo == null) {
                break missingId;
            }

            id = R.id.row_one;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.row_four;
            RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // Only one ScrollView is bound; if this id is missing, the switch and the four text
            // views after it are never looked up.
            id = R.id.scroll_content;
            ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextViewExt textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextViewExt textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextViewExt textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextViewExt textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned non-null, so every field satisfies
            // its @NonNull annotation. This second cast of rootView cannot fail, because the
            // earlier one already passed.
            return new SettingsBinding3((RelativeLayout) rootView, headerLayout, titleText, subtitleText, iconFirst,
                    iconSecond, iconThird, itemLayoutOne, itemTitleOne, itemSubtitleOne, itemLayoutTwo,
                    itemTitleTwo, itemSubtitleTwo, itemLayoutThree, adBanner, cardOne, cardTwo, cardThree,
                    checkOne, checkTwo, checkThree, linearOne, linearTwo, rowOne, rowTwo, rowThree, rowFour,
                    scrollContent, toggleSwitch, textOne, textTwo, textThree, textFour);
        }
        // id still holds the value set just before the failed lookup; getResourceName expands it
        // to package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means no caller ever receives a binding with any null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
