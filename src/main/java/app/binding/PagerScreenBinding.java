/*
 * Binds a screen layout whose RelativeLayout root holds a ViewPager with a PageIndicatorView, a
 * RecyclerView with a ProgressBar, a search EditTextExt, and several panels, slides and icons.
 * inflate and inflateAndAttach inflate the layout and hand it to bind, which resolves twenty
 * children by ID in a fixed sequence and throws on the first one absent, so the private
 * constructor only ever sees non-null views. The root is cast once and stored twice, as rootView
 * and pageContainer. The instance keeps only these references and adds no behaviour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;
import com.rd.PageIndicatorView;

public final class PagerScreenBinding implements ViewBinding {

    /**
     * Returned by getRoot; the same object as pageContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class at this ID; overlayView is handled the
     * same way.
     */
    @NonNull
    public final View emptyStateView;
    @NonNull
    public final ImageView iconPrev;
    @NonNull
    public final ImageView iconNext;
    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final RelativeLayout panelOne;
    @NonNull
    public final RelativeLayout panelTwo;
    @NonNull
    public final RelativeLayout panelThree;

    @NonNull
    public final TextViewExt titleText;
    @NonNull
    public final EditTextExt searchField;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView listView;

    // Same view as the root
    @NonNull
    public final RelativeLayout pageContainer;

    @NonNull
    public final RelativeLayout slideOne;
    @NonNull
    public final RelativeLayout slideTwo;
    @NonNull
    public final RelativeLayout slideThree;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes twenty-two views, with runs of one type such as the three panels and three slides; the
     * call in bind must keep this order, since a swap would still compile.
     */
    private PagerScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View emptyStateView,
            @NonNull ImageView iconPrev,
            @NonNull ImageView iconNext,
            @NonNull LinearLayout dotsContainer,
            @NonNull RelativeLayout panelOne,
            @NonNull RelativeLayout panelTwo,
            @NonNull RelativeLayout panelThree,
            @NonNull TextViewExt titleText,
            @NonNull EditTextExt searchField,
            @NonNull View overlayView,
            @NonNull ImageView closeIcon,
            @NonNull PageIndicatorView pageIndicator,
            @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView listView,
            @NonNull RelativeLayout pageContainer,
            @NonNull RelativeLayout slideOne,
            @NonNull RelativeLayout slideTwo,
            @NonNull RelativeLayout slideThree,
            @NonNull ImageView actionIcon,
            @NonNull TextViewExt subtitleText,
            @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.iconPrev = iconPrev;
        this.iconNext = iconNext;
        this.dotsContainer = dotsContainer;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.titleText = titleText;
        this.searchField = searchField;
        this.overlayView = overlayView;
        this.closeIcon = closeIcon;
        this.pageIndicator = pageIndicator;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.pageContainer = pageContainer;
        this.slideOne = slideOne;
        this.slideTwo = slideTwo;
        this.slideThree = slideThree;
        this.actionIcon = actionIcon;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not applied until the caller adds the
        // view.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the layout root; parent only supplies
        // layout params and must be non-null when attachToParent is true.
        View view = inflater.inflate(2131558502, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View view) {
        int id;

        // Each lookup must succeed before the next runs, and the reused id variable lets throwNull
        // report exactly the view that failed.
        id = 2131362149;
        View _emptyStateView = ViewBindings.findChildViewById(view, id);
        if (_emptyStateView == null) {
            return throwNull(view, id);
        }
        
        id = 2131362150;
        ImageView _iconPrev = ViewBindings.findChildViewById(view, id);
        if (_iconPrev == null) {
            return throwNull(view, id);
        }
        
        id = 2131362151;
        ImageView _iconNext = ViewBindings.findChildViewById(view, id);
        if (_iconNext == null) {
            return throwNull(view, id);
        }
        
        id = 2131362152;
        LinearLayout _dotsContainer = ViewBindings.findChildViewById(view, id);
        if (_dotsContainer == null) {
            return throwNull(view, id);
        }
        
        id = 2131362153;
        RelativeLayout _panelOne = ViewBindings.findChildViewById(view, id);
        if (_panelOne == null) {
            return throwNull(view, id);
        }
        
        id = 2131362154;
        RelativeLayout _panelTwo = ViewBindings.findChildViewById(view, id);
        if (_panelTwo == null) {
            return throwNull(view, id);
        }
        
        id = 2131362155;
        RelativeLayout _panelThree = ViewBindings.findChildViewById(view, id);
        if (_panelThree == null) {
            return throwNull(view, id);
        }
        
        id = 2131362156;
        TextViewExt _titleText = ViewBindings.findChildViewById(view, id);
        if (_titleText == null) {
            return throwNull(view, id);
        }
        
        id = 2131362428;
        EditTextExt _searchField = ViewBindings.findChildViewById(view, id);
        if (_searchField == null) {
            return throwNull(view, id);
        }
        
        id = 2131362500;
        View _overlayView = ViewBindings.findChildViewById(view, id);
        if (_overlayView == null) {
            return throwNull(view, id);
        }
        
        id = 2131362663;
        ImageView _closeIcon = ViewBindings.findChildViewById(view, id);
        if (_closeIcon == null) {
            return throwNull(view, id);
        }
        
        id = 2131363053;
        PageIndicatorView _pageIndicator = ViewBindings.findChildViewById(view, id);
        if (_pageIndicator == null) {
            return throwNull(view, id);
        }
        
        // This ID and the next are the ones BannerListBinding uses for progressBar and itemList;
        // each lookup still searches only the view passed to bind.
        id = 2131363065;
        ProgressBar _loadingBar = ViewBindings.findChildViewById(view, id);
        if (_loadingBar == null) {
            return throwNull(view, id);
        }
        
        id = 2131363092;
        RecyclerView _listView = ViewBindings.findChildViewById(view, id);
        if (_listView == null) {
            return throwNull(view, id);
        }

        // The cast comes after fourteen successful lookups, so a root of the wrong type is
        // reported as ClassCastException only once those children have been found.
        RelativeLayout _rootView = (RelativeLayout) view;
        
        // Shares its ID with AvatarItemBinding's actionPanel, and actionIcon below shares
        // arrowIcon's.
        id = 2131363133;
        RelativeLayout _slideOne = ViewBindings.findChildViewById(view, id);
        if (_slideOne == null) {
            return throwNull(view, id);
        }
        
        id = 2131363137;
        RelativeLayout _slideTwo = ViewBindings.findChildViewById(view, id);
        if (_slideTwo == null) {
            return throwNull(view, id);
        }
        
        id = 2131363178;
        RelativeLayout _slideThree = ViewBindings.findChildViewById(view, id);
        if (_slideThree == null) {
            return throwNull(view, id);
        }
        
        id = 2131363232;
        ImageView _actionIcon = ViewBindings.findChildViewById(view, id);
        if (_actionIcon == null) {
            return throwNull(view, id);
        }
        
        id = 2131363270;
        TextViewExt _subtitleText = ViewBindings.findChildViewById(view, id);
        if (_subtitleText == null) {
            return throwNull(view, id);
        }
        
        // The ViewPager is checked last, so a layout without it fails only after every other view
        // has been found.
        id = 2131363655;
        ViewPager _viewPager = ViewBindings.findChildViewById(view, id);
        if (_viewPager == null) {
            return throwNull(view, id);
        }
        
        // _rootView is passed in the first and sixteenth positions, so rootView and pageContainer
        // refer to one view.
        return new PagerScreenBinding(_rootView, _emptyStateView, _iconPrev, _iconNext, _dotsContainer, _panelOne, _panelTwo, _panelThree, _titleText, _searchField, _overlayView, _closeIcon, _pageIndicator, _loadingBar, _listView, _rootView, _slideOne, _slideTwo, _slideThree, _actionIcon, _subtitleText, _viewPager);
    }

    // Always throws for a missing required child view; never returns
    @NonNull
    private static <T> T throwNull(@NonNull View view, int id) {
        // The generic return type lets return throwNull(...) compile in bind; getResourceName
        // gives the package:type/entry name and throws Resources.NotFoundException for an unknown
        // ID.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
