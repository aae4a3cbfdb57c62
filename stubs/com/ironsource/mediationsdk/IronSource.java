// Stand-in for IronSource's IronSource (not served; an ad SDK): init completes and calls back on
// the main thread; every interstitial load fails with "no fill", so none is ever ready or shown.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey, InitializationListener listener) {
        main.post(listener::onInitializationComplete);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        InterstitialListener l = interstitialListener;
        if (l != null) main.post(() -> l.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }
}
