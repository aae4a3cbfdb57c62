/*
 * Shows full-screen popups from three sources: an IronSource interstitial, an AppLovin MAX
 * interstitial, or the in-house PopupCustom activity. Unless the app is purchased, init optionally
 * checks the advertising ID against the deviceTest.txt asset on a background thread, then
 * initializes IronSource if it is enabled and MAX only otherwise. The show methods check purchase
 * state and time spacing stored in AppPrefs, then pick a source. The caller's data is kept in
 * pendingPopupData until notifyPopupClosed hands it to the PopupListener. This singleton's fields
 * are shared with the ad callbacks of both networks.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralrefen.openlauncher.R;
import com.alnolor.base.ads.PopupCustom;
import com.ironsource.mediationsdk.IronSource;

import app.base.BaseApplication;

import util.AppPrefs;
import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

public class PopupAdManager {
    private static PopupAdManager instance;
    /**
     * Set true by whichever SDK reports completion; it is never reset here. Once true, init skips
     * setup and only replays onSdkInitialized to the new listener.
     */
    boolean sdkInitialized = false;
    /**
     * Replaced on each loadMaxAd and reused for reloads after hide or display failure. It stays
     * null when IronSource was chosen, because loadMaxAd is only reached on the MAX path.
     */
    private MaxInterstitialAd maxInterstitial;
    /**
     * Single receiver for events from both networks. init and setListener2 overwrite it, so only
     * the most recent registrant hears callbacks.
     */
    PopupListener listener;
    /**
     * Set just before a successful show and passed to onPopupClosed, then set back to null.
     */
    private Object pendingPopupData = null;

    public static PopupAdManager getInstance() {
        if (instance == null) {
            instance = new PopupAdManager();
        }
        return instance;
    }

    /**
     * Returns false without touching the SDK when IronSource is disabled in AppPrefs, which makes
     * initMaxSdk fall back to MAX. ironSourceVariant 1 selects the first app key; any other value
     * selects the second.
     */
    private boolean initIronSource(Activity activity) {
        if (!AppPrefs.getInstance().isIronSourceEnabled()) {
            Logger.i("bỏ qua load popup IS. checkIS");
            return false;
        }
        Logger.i("init sdk IS");
        IronSourceInitCallback callback = new IronSourceInitCallback(this, activity);
        String id;
        if (AppPrefs.getInstance().ironSourceVariant == 1) {
            id = "YOUR_IRONSOURCE_APP_KEY";
        } else {
            id = "YOUR_IRONSOURCE_APP_KEY_ALT";
        }
        IronSource.init(activity, id, callback);
        return true;
    }

    /**
     * Any previous interstitial is destroyed and dropped before a new one is created. Errors from
     * destroy are ignored because the reference is discarded anyway.
     */
    private void loadMaxAd(Activity activity) {
        if (maxInterstitial != null) {
            try {
                maxInterstitial.destroy();
            } catch (Exception ignored) {
            }
            maxInterstitial = null;
        }
        maxInterstitial = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", activity);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.i("onAdLoaded MAX popup");
                if (listener != null) {
                    listener.onPopupLoaded();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (BaseApplication.getInstance() != null) {
                    BaseApplication.getInstance().onInit();
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The next ad is queued before the close is reported, so a fresh interstitial is
                // already loading when the caller reacts.
                Logger.i("onAdHidden MAX popup");
                if (maxInterstitial != null) {
                    maxInterstitial.loadAd();
                }
                notifyPopupClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.w("onAdLoadFailed MAX popup " + adUnitId + "   " + error.getMessage());
                if (listener != null) {
                    listener.onPopupLoadFailed();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (maxInterstitial != null) {
                    maxInterstitial.loadAd();
                }
                notifyPopupClosed();
            }
        });
        // The outcome returns through onAdLoaded or onAdLoadFailed above, and both are forwarded
        // to the listener.
        maxInterstitial.loadAd();
    }

    private void initMaxSdk(Activity activity) {
        Logger.i("init popup");
        // IronSource takes precedence; MAX is only used when IronSource is disabled
        if (initIronSource(activity)) {
            return;
        }
        Logger.i("init sdk MAX");
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        try {
            // The asset is read as a JSON array of objects, each with an adsID string, and those
            // IDs are registered as MAX test devices. A missing or malformed asset is only logged,
            // and initialization continues.
            JSONArray deviceArray = new JSONArray(ViewUtils.readAsset(activity, "deviceTest.txt"));
            List<String> testIds = new ArrayList<>();
            for (int i = 0; i < deviceArray.length(); i++) {
                testIds.add(deviceArray.getJSONObject(i).getString("adsID"));
            }
            AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(testIds);
        } catch (Exception e) {
            Logger.e("test MAX", e);
        }
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // The listener is told immediately, before the first MAX ad posted to the UI
                // thread has loaded.
                sdkInitialized = true;
                Logger.i("onSdkInitialized MAX " + Thread.currentThread().toString());
                activity.runOnUiThread(() -> loadMax(activity));
                if (listener != null) {
                    listener.onSdkInitialized();
                }
            }

            private void loadMax(Activity activity) {
                loadMaxAd(activity);
            }
        });
    }

    private void startMaxInit(Activity activity) {
        initMaxSdk(activity);
    }

    /**
     * Runs off the main thread because the advertising-ID lookup blocks there. A match against any
     * adsID in deviceTest.txt flags a test device. Whether or not a match is found, and even after
     * an exception, SDK setup then continues on the UI thread when the activity is non-null.
     */
    private void detectTestDevice(Activity activity) {
        try {
            String adsId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
            JSONArray deviceArray = new JSONArray(ViewUtils.readAsset(activity, "deviceTest.txt"));
            for (int i = 0; i < deviceArray.length(); i++) {
                if (adsId.equals(deviceArray.getJSONObject(i).getString("adsID"))) {
                    AppPrefs.getInstance().setTestDevice(true);
                    Logger.i("test device --- " + AppPrefs.getInstance().getTestDeviceCount());
                    break;
                }
            }
            // When no match raised the count above zero, the device is explicitly recorded as not
            // a test device.
            if (AppPrefs.getInstance().getTestDeviceCount() == 0) {
                AppPrefs.getInstance().setTestDevice(false);
                Logger.i("test device --- " + AppPrefs.getInstance().getTestDeviceCount());
            }
        } catch (Exception e) {
            Logger.e("detect test device", e);
        }
        if (activity != null) {
            activity.runOnUiThread(() -> startMaxInit(activity));
        }
    }

    /**
     * Tries the sources in order: the custom popup by chance, then a ready IronSource
     * interstitial, then a ready MAX interstitial. Each successful show records the current time
     * under R.string.stringBeta, which the spacing checks read, and returns true. A source that is
     * not ready gets a load request, so a later call may succeed.
     */
    private boolean showPopup(Activity activity, Object popupData) {
        // Randomly show the in-house popup instead of a network interstitial
        boolean showCustom = new Random().nextInt(100) < BaseApplication.getInstance().getBaseConfig().getThumnail_config().getRandom_show_popup_hdv()
                && BaseApplication.getInstance().getBaseConfig().getMore_apps().size() > 0;
        // random_show_popup_hdv works as a percentage because nextInt(100) yields 0 to 99. For
        // example, a value of 30 picks the custom popup on draws 0 through 29, but only when
        // more_apps is non-empty. A value of 0 never picks it.
        if (showCustom) {
            // If the activity cannot be started, the method returns false without falling back to
            // the ad networks.
            try {
                pendingPopupData = popupData;
                Logger.d("show popup custom object: " + popupData.toString());
                activity.startActivityForResult(new Intent(activity, PopupCustom.class), 1221);
                AppPrefs.getInstance().putLong(R.string.stringBeta, System.currentTimeMillis());
                return true;
            } catch (Exception ex) {
                Logger.e("start popup custom", ex);
                return false;
            }
        }
        try {
            if (IronSource.isInterstitialReady()) {
                Logger.i("show popup ironSource");
                pendingPopupData = popupData;
                IronSource.showInterstitial();
                AppPrefs.getInstance().putLong(R.string.stringBeta, System.currentTimeMillis());
                return true;
            }
            // Not ready: IronSource is asked to load, then control falls through to MAX. Any
            // exception from IronSource is swallowed, so MAX is still tried.
            IronSource.loadInterstitial();
        } catch (Exception ignore) {
        }
        // Null when MAX was never set up, in which case the method returns false.
        if (maxInterstitial != null) {
            if (maxInterstitial.isReady()) {
                Logger.i("show popup MAX");
                pendingPopupData = popupData;
                maxInterstitial.showAd();
                AppPrefs.getInstance().putLong(R.string.stringBeta, System.currentTimeMillis());
                return true;
            } else {
                maxInterstitial.loadAd();
            }
        }
        return false;
    }

    /**
     * The listener is stored before the purchase check, so it is kept even when initialization
     * stops there. With a nonzero test-device count, setup runs directly on the calling thread.
     */
    public void init(Activity activity, PopupListener newListener) {
        listener = newListener;
        if (AppPrefs.getInstance().isPurchased()) {
            Logger.d("da purchase khong init sdk ads");
            return;
        }
        if (sdkInitialized) {
            Logger.i("sdk đã init. bỏ qua");
            if (newListener != null) {
                newListener.onSdkInitialized();
            }
            return;
        }
        // Detection runs only while the stored count is zero, and it runs on a background executor
        // because of the blocking advertising-ID lookup.
        if (AppPrefs.getInstance().getTestDeviceCount() == 0) {
            Logger.i("detect test device");
            BackgroundExecutor.execute(() -> detectTestDevice(activity));
        } else {
            Logger.i("test device --- " + AppPrefs.getInstance().getTestDeviceCount());
            initMaxSdk(activity);
        }
    }

    /**
     * The listener is copied to a local, so the null check and the call see the same object.
     * Clearing afterwards means a later close with no new show reports null.
     */
    public void notifyPopupClosed() {
        PopupListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onPopupClosed(pendingPopupData);
        }
        pendingPopupData = null;
    }

    /**
     * Replaces the listener without starting any initialization.
     */
    public void setListener2(PopupListener newListener) {
        this.listener = newListener;
    }

    /**
     * Remote config values are seconds and are multiplied by 1000. The time since the launcher
     * start must reach the start delay, and the time since the last show must reach the offset.
     * For example, an offset of 60 rejects a call made 45000 ms after the last show. Any
     * exception, such as a null config object, yields false.
     */
    public boolean showLauncherPopup(Activity activity, Object popupData) {
        try {
            if (AppPrefs.getInstance().isPurchased()) {
                Logger.d("da purchase khong hien thi popup");
                return false;
            }
            long now = System.currentTimeMillis();
            if (now - AppPrefs.getInstance().getLauncherStartTime() < BaseApplication.getInstance().getBaseConfig().getConfig_ads().getTime_start_show_popup_setting_launcher() * 1000) {
                Logger.d("Chua du thoi gian start");
                return false;
            }
            if (now - AppPrefs.getInstance().getLong(R.string.stringBeta, 0L) < BaseApplication.getInstance().getBaseConfig().getConfig_ads().getOffset_time_show_popup_setting_launcher() * 1000) {
                Logger.d("Chua du thoi gian show before");
                return false;
            }
            return showPopup(activity, popupData);
        } catch (Exception e) {
            Logger.e("popup", e);
            return false;
        }
    }

    /**
     * Skips the time checks and the custom popup, and does not request a load when nothing is
     * ready. It neither sets pendingPopupData nor records the show time, so a splash show does not
     * delay later launcher or themes popups.
     */
    public boolean showSplashPopup() {
        if (AppPrefs.getInstance().isPurchased()) {
            Logger.i("da purchase khong hien thi popup");
            return false;
        }
        try {
            if (IronSource.isInterstitialReady()) {
                Logger.i("show popup ironSource splash");
                IronSource.showInterstitial();
                return true;
            }
        } catch (Exception ignore) {
        }
        if (maxInterstitial != null && maxInterstitial.isReady()) {
            Logger.i("show popup MAX splash");
            maxInterstitial.showAd();
            return true;
        }
        return false;
    }

    /**
     * Uses the same checks as showLauncherPopup, but with the themes_launcher delay and offset.
     * The last-show timestamp is shared, so a launcher popup also delays a themes popup and the
     * reverse.
     */
    public boolean showThemesPopup(Activity activity, Object popupData) {
        try {
            if (AppPrefs.getInstance().isPurchased()) {
                Logger.d("da purchase khong hien thi popup");
                return false;
            }
            long now = System.currentTimeMillis();
            if (now - AppPrefs.getInstance().getLauncherStartTime() < BaseApplication.getInstance().getBaseConfig().getConfig_ads().getTime_start_show_popup_themes_launcher() * 1000) {
                Logger.d("Chua du thoi gian start");
                return false;
            }
            if (now - AppPrefs.getInstance().getLong(R.string.stringBeta, 0L) < BaseApplication.getInstance().getBaseConfig().getConfig_ads().getOffset_time_show_popup_themes_launcher() * 1000) {
                Logger.d("Chua du thoi gian show before");
                return false;
            }
            return showPopup(activity, popupData);
        } catch (Exception e) {
            Logger.e("popup", e);
            return false;
        }
    }
}
