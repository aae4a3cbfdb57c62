/*
 * Forwards IronSource interstitial events to PopupAdManager's current listener and keeps an ad
 * queued. Ready and load-failed events become onPopupLoaded and onPopupLoadFailed. A close or a
 * failed show reports the close through notifyPopupClosed and immediately requests the next
 * interstitial. Opening and closing both call BaseApplication.onInit when the application instance
 * exists.
 */
package app.popup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.base.BaseApplication;

import util.Logger;

class IronSourceInterstitialCallback implements InterstitialListener {
    /**
     * The listener is looked up through the owner on every event, so it is whichever one
     * PopupAdManager holds at that moment.
     */
    final IronSourceInitCallback initCallback;

    IronSourceInterstitialCallback(IronSourceInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public void onInterstitialAdReady() {
        Logger.i("onInterstitialAdReady IS");
        if (initCallback.owner.listener != null) {
            initCallback.owner.listener.onPopupLoaded();
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Logger.w("onInterstitialAdLoadFailed IS: " + error.getErrorCode() + "  " + error.getErrorMessage());
        if (initCallback.owner.listener != null) {
            initCallback.owner.listener.onPopupLoadFailed();
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().onInit();
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().onInit();
        }
        initCallback.owner.notifyPopupClosed();
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        // A failed show is handled like a close, so onPopupClosed still receives the pending data,
        // which is then cleared.
        initCallback.owner.notifyPopupClosed();
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
