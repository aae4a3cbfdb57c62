/*
 * Receives IronSource's initialization result for PopupAdManager. On completion it marks the owner
 * initialized and notifies the owner's listener. On the activity's UI thread, it installs the
 * interstitial listener and starts the first interstitial load.
 */
package app.popup;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.sdk.InitializationListener;

import util.Logger;

class IronSourceInitCallback implements InitializationListener {
    final PopupAdManager owner;
    final Activity activity;

    IronSourceInitCallback(PopupAdManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        owner.sdkInitialized = true;
        Logger.i("onInitializationComplete IS " + Thread.currentThread().toString());
        // The load is posted, so it runs on the UI thread whatever thread delivered this callback.
        // The listener below can therefore be told before the load has started.
        activity.runOnUiThread(() -> loadIronSourceAd(activity));
        if (owner.listener != null) {
            owner.listener.onSdkInitialized();
        }
    }

    private void loadIronSourceAd(Activity activity) {
        Logger.i("load popup IS");
        IntegrationHelper.validateIntegration(activity);
        IronSource.setInterstitialListener(new IronSourceInterstitialCallback(this));
        IronSource.loadInterstitial();
    }
}
