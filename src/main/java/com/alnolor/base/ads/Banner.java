/*
 * A FrameLayout that owns one MAX banner view. Every constructor runs init, which hides the frame.
 * init stops there in the layout editor or for a purchased app; otherwise it adds the ad view and
 * starts a load. The listener shows the frame when an ad loads and hides it when loading fails.
 * resume and pause switch auto-refresh, and destroy releases the ad view; once adView is null, all
 * three leave the ad alone.
 */
package com.alnolor.base.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import util.AppPrefs;
import util.Logger;

/**
 * The banner ad at the foot of the settings screens. It loads its own MAX banner and stays hidden
 * until one is loaded; a purchased user gets no banner at all. The host screen forwards
 * resume/pause/destroy.
 */
public class Banner extends FrameLayout {
    private MaxAdView adView;

    public Banner(Context context) {
        super(context);
        init();
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hidden first, so an editor preview, a purchased app or a banner still waiting for its ad
        // takes no space on screen.
        setVisibility(GONE);
        if (isInEditMode() || AppPrefs.getInstance().isPurchased()) {
            return;
        }
        adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", getContext());
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The frame becomes visible only on a successful load.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.w("banner load failed " + adUnitId + " " + error.getMessage());
                setVisibility(GONE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        addView(adView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.loadAd();
    }

    public void resume() {
        // adView is null when init stopped early or after destroy, and then nothing happens.
        if (adView != null) adView.startAutoRefresh();
    }

    public void pause() {
        if (adView != null) adView.stopAutoRefresh();
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Cleared so that later resume, pause or destroy calls skip the released view.
            adView = null;
        }
        setVisibility(GONE);
    }
}
