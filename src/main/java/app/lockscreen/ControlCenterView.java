/*
 * Shows a control-center panel in its own overlay window, with connectivity toggles, brightness
 * and volume sliders, media controls and up to twelve configurable tiles. The constructor runs
 * setupView, which inflates the layout, builds the window parameters and applies the icon-pack
 * theme, but it does not add the view to any window. rebuildWindow adds the view to the
 * WindowManager and then, one frame later, runs finishSetup, which binds tiles from the database,
 * attaches listeners and leaves the panel hidden. The panel opens through setPanelVisible(true) or
 * onDragProgress, and every setVisibility(VISIBLE) runs refreshStatus, which reads system state
 * back into the icons. Slow work such as Wi-Fi, Bluetooth, brightness and volume writes runs on
 * BackgroundExecutor, and view changes are posted back to the UI thread.
 */
package app.lockscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.activity.StartRecordActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsDarkMode;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.alnolor.base.view.TextViewExt;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.capture.GestureHelper;
import app.capture.HomeTransitions;
import app.capture.LayoutParamsHelper;
import app.capture.ScreenCaptureCallback;

import app.core.ActionEvent;
import app.core.AppConstants;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.FlashlightHelper;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;
import app.core.ThemeChangeListener;

import app.binding.ControlCenterBinding;
import app.binding.HomeBinding;

/**
 * Control Center panel: a FrameLayout that lives in its own overlay window (see setupView). It has
 * fixed tiles and up to twelve configurable tiles whose ids come from the database.
 */
public class ControlCenterView extends FrameLayout {
    /**
     * Each tile field holds the CCItemDb that is currently bound to one action type, or null when
     * no configured slot carries that type. initCcItems clears all twenty before rebinding, so a
     * type that was removed from the database does not keep a stale tile. bindClickListeners,
     * getCCItems and refreshStatus all skip the null fields.
     */
    private CCItemDb ccTorch;
    private CCItemDb ccLocation;
    private CCItemDb ccAutoBrightness;
    private CCItemDb ccCamera;
    private CCItemDb ccAlarm;
    private CCItemDb ccCalendar;
    private CCItemDb ccPowerUsage;
    private CCItemDb ccRecorder;
    private CCItemDb ccContacts;
    private CCItemDb ccDialer;
    private CCItemDb ccSearch;
    private CCItemDb ccEmail;
    private CCItemDb ccDate;
    private CCItemDb ccLocale;
    private CCItemDb ccSecurity;
    private CCItemDb ccStorage;
    private CCItemDb ccCalculator;
    private CCItemDb ccCast;
    private CCItemDb ccDarkMode;
    private CCItemDb ccExtra;
    /**
     * The binding is created once in setupView, and every other method reaches the layout through
     * it. A few posted callbacks check it for null before they use it.
     */
    private ControlCenterBinding binding;

    /**
     * Starts at 0, so the first recorder tap always passes the 1200 ms check, because the current
     * time minus 0 is far larger than the window.
     */
    private long lastRecordClickTime = 0;
    /**
     * This handler runs on the main looper and carries the delayed media-button events sent by the
     * play and previous buttons. refreshMediaInfo removes every callback on it, so a follow-up
     * that is still pending is dropped if media info is refreshed within its 400 ms delay.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The volume slider's touch listener posts this task on ACTION_DOWN and removes it once a drag
     * starts or the finger lifts, so it runs only when the user holds the slider still. It always
     * runs on the UI thread, because it is posted through View.postDelayed.
     */
    private Runnable volumeLongPressTask = new Runnable() {
        private void showVolumeToast() {
            Toast.makeText(getContext(), R.string.no_longer_supported, Toast.LENGTH_SHORT).show();
        }

        private void hidePanel() {
            setPanelVisible(false);
        }

        @Override
        public void run() {
            // The hide is queued behind the current message so the panel starts closing after this
            // run; the activity start below happens at once.
            post(() -> hidePanel());
            // Settings.Panel.ACTION_VOLUME exists only from Android 10 (Q). Older versions get a
            // toast and only the panel closing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Settings.Panel.ACTION_VOLUME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                post(() -> showVolumeToast());
            }
        }
    };

    /**
     * These guard flags stop a drag, which calls animateShow or animateHide on every move event,
     * from restarting the same animation many times. Each flag is set when its animation starts
     * and cleared only by the end listener on backgroundFour's animation.
     */
    private boolean isExpanding = false, isCollapsing = false;
    /**
     * Hidden blocks shrink to 60 percent of their size and fade to zero alpha; showing returns
     * them to scale 1 and alpha 1.
     */
    private final float hiddenScale = 0.6f;
    /**
     * A show or hide takes 400 ms for every block and for each bound tile.
     */
    private final long animDuration = 400;

    /**
     * The view is built and themed here but is not attached to any window, so a caller has to run
     * rebuildWindow before anything is drawn.
     */
    public ControlCenterView(Context context) {
        super(context);
        setupView();
    }

    /**
     * Set in setupView and set to null by detachWindow. rebuildWindow uses it without a null check
     * and ignores any error that results.
     */
    private WindowManager windowManager;

    /**
     * Turns a database type id into a working tile. It makes the tile visible, removes listeners
     * left from an earlier binding, sets the icon and stores the tile in the matching field.
     * Listeners come later from bindClickListeners, which looks only at the non-null fields. For
     * example, id 5 stores the tile in ccAlarm, so its tap opens the alarm list. An id outside 1
     * to 20 gets the launcher icon and no field, so the tile shows but does nothing. If two slots
     * carry the same id, the later slot overwrites the field and only that tile receives
     * listeners.
     */
    private void bindItem(CCItemDb ccItem, int type) {
        ccItem.setVisibility(View.VISIBLE);
        ccItem.setOnClickListener(null);
        ccItem.setOnLongClickListener(null);
        // The ids follow the order of the field declarations: 1 is torch and 20 is the extra
        // rotate tile. refreshStatus later replaces the torch, location, auto-brightness, recorder
        // and dark-mode icons with live state.
        switch (type) {
            case 1:
                ccItem.setImageResource(R.drawable.itjar);
                ccTorch = ccItem;
                break;
            case 2:
                ccItem.setImageResource(R.drawable.e4hf);
                ccLocation = ccItem;
                break;
            case 3:
                ccItem.setImageResource(R.drawable.w60b);
                ccAutoBrightness = ccItem;
                break;
            case 4:
                ccItem.setImageResource(R.drawable.cuo2);
                ccCamera = ccItem;
                break;
            case 5:
                ccItem.setImageResource(R.drawable.md17);
                ccAlarm = ccItem;
                break;
            case 6:
                ccItem.setImageResource(R.drawable.fcay);
                ccCalendar = ccItem;
                break;
            case 7:
                ccItem.setImageResource(R.drawable.od63);
                ccPowerUsage = ccItem;
                break;
            case 8:
                // The recorder tile gets no image resource; it is switched to type 1 on the
                // CCItemDb, and its background is set from the recording state in refreshStatus.
                ccRecorder = ccItem;
                ccItem.setType(1);
                break;
            case 9:
                ccItem.setImageResource(R.drawable.wjyw);
                ccContacts = ccItem;
                break;
            case 10:
                ccItem.setImageResource(R.drawable.xky9);
                ccDialer = ccItem;
                break;
            case 11:
                ccItem.setImageResource(R.drawable.jbqz);
                ccSearch = ccItem;
                break;
            case 12:
                ccItem.setImageResource(R.drawable.czld);
                ccEmail = ccItem;
                break;
            case 13:
                ccItem.setImageResource(R.drawable.wwl7);
                ccDate = ccItem;
                break;
            case 14:
                ccItem.setImageResource(R.drawable.x877);
                ccLocale = ccItem;
                break;
            case 15:
                ccItem.setImageResource(R.drawable.vsgs);
                ccSecurity = ccItem;
                break;
            case 16:
                ccItem.setImageResource(R.drawable.wk0k);
                ccStorage = ccItem;
                break;
            case 17:
                ccItem.setImageResource(R.drawable.opzi);
                ccCalculator = ccItem;
                break;
            case 18:
                ccItem.setImageResource(R.drawable.ebey);
                ccCast = ccItem;
                break;
            case 19:
                // The dark-mode tile takes its icon and background from the stored preference,
                // using the same two pairs that refreshStatus and onDarkModeClick use, so all
                // three agree.
                ccDarkMode = ccItem;
                if (LauncherPrefs.getInstance().isDarkMode()) {
                    ccDarkMode.setImageResource(R.drawable.yp5i);
                    ccDarkMode.setBackgroundResource(R.drawable.w8rs);
                } else {
                    ccDarkMode.setImageResource(R.drawable.y6iv);
                    ccDarkMode.setBackgroundResource(R.drawable.w13v);
                }
                break;
            case 20:
                ccItem.setImageResource(R.drawable.s1nd);
                ccExtra = ccItem;
                break;
            // Ids with no case still become visible with a placeholder icon, but they are not
            // stored in any field, so they get no listener and no show or hide animation.
            default:
                ccItem.setImageResource(R.mipmap.ic_launcher);
                break;
        }
    }

    /**
     * Fades the status label out. showStatusText schedules it 3 s after the label finishes fading
     * in, and removes any earlier copy first.
     */
    private final Runnable hideTextTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null) binding.labelSeven.animate().alpha(0).setListener(null).start();
        }
    };

    /**
     * Scales and fades every block and every bound tile up to full size and full alpha over 400
     * ms. backgroundFour stands for the whole group: the method returns early when that view is
     * already fully opaque or is still expanding, and only its animation clears isExpanding.
     * Calling setListener(null) on the other views removes a listener that an earlier animation
     * may have left on the same ViewPropertyAnimator.
     */
    private void animateShow() {
        if (isExpanding || binding.backgroundFour.getAlpha() == 1f) return;
        isExpanding = true;
        // Each animation starts from the view's current scale and alpha, so reversing a hide
        // halfway through continues smoothly instead of jumping.
        binding.backgroundFour.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isExpanding = false;
            }
        }).start();
        binding.backgroundThree.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.iconFive.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.iconFour.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.itemTwo.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.itemOne.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.backgroundFive.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.backgroundOne.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.backgroundSix.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        // Only tiles stored in a field are animated. An invisible slot, or a slot with an unknown
        // id, keeps whatever scale and alpha it already had.
        for (CCItemDb item : getCCItems()) {
            item.animate().setDuration(animDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        }
    }

    /**
     * Mirrors animateShow: every block and bound tile moves to scale 0.6 and alpha 0. It returns
     * early only when backgroundFour's alpha is exactly 0 or a hide is already running.
     */
    private void animateHide() {
        // Because the check is for exactly 0, a panel that is partly faded still runs the full
        // hide.
        if (isCollapsing || binding.backgroundFour.getAlpha() == 0) return;
        isCollapsing = true;
        binding.backgroundFour.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isCollapsing = false;
            }
        }).start();
        binding.backgroundThree.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.iconFive.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.iconFour.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.itemTwo.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.itemOne.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.backgroundFive.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.backgroundOne.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        binding.backgroundSix.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        // The same tile list as animateShow, so a tile hidden here is the same tile shown there.
        for (CCItemDb item : getCCItems()) {
            item.animate().setDuration(animDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
        }
    }

    /**
     * Fills the twelve tile slots from the stored item list in a fixed order: itemThree, itemFour,
     * itemSeven through itemFourteen, then itemFive and itemSix. Entry i goes to slot i. For
     * example, three entries fill itemThree, itemFour and itemSeven, and the other nine slots
     * become INVISIBLE, so they keep their space in the layout. Entries past the twelfth are
     * ignored.
     */
    private void initCcItems() {
        // Every tile field is cleared first, so a type that is no longer configured leaves no
        // field pointing at a slot that now holds something else.
        ccTorch = ccLocation = ccAutoBrightness = ccCamera = ccAlarm = ccCalendar = ccPowerUsage = ccRecorder = ccContacts = ccDialer = null;
        ccSearch = ccEmail = ccDate = ccLocale = ccSecurity = ccStorage = ccCalculator = ccCast = ccDarkMode = ccExtra = null;
        try {
            // Any exception while reading the list or binding a slot jumps to the catch below,
            // which applies a fixed default layout.
            ArrayList<ControlCenterItem> data = Application.getInstance2().database.getControlCenterItems();
            // An empty list makes every slot INVISIBLE, and all tile fields stay null.
            if (data.size() > 0) bindItem(binding.itemThree, data.get(0).getId());
            else binding.itemThree.setVisibility(View.INVISIBLE);

            if (data.size() > 1) bindItem(binding.itemFour, data.get(1).getId());
            else binding.itemFour.setVisibility(View.INVISIBLE);

            if (data.size() > 2) bindItem(binding.itemSeven, data.get(2).getId());
            else binding.itemSeven.setVisibility(View.INVISIBLE);

            if (data.size() > 3) bindItem(binding.itemEight, data.get(3).getId());
            else binding.itemEight.setVisibility(View.INVISIBLE);

            if (data.size() > 4) bindItem(binding.itemNine, data.get(4).getId());
            else binding.itemNine.setVisibility(View.INVISIBLE);

            if (data.size() > 5) bindItem(binding.itemTen, data.get(5).getId());
            else binding.itemTen.setVisibility(View.INVISIBLE);

            if (data.size() > 6) bindItem(binding.itemEleven, data.get(6).getId());
            else binding.itemEleven.setVisibility(View.INVISIBLE);

            if (data.size() > 7) bindItem(binding.itemTwelve, data.get(7).getId());
            else binding.itemTwelve.setVisibility(View.INVISIBLE);

            if (data.size() > 8) bindItem(binding.itemThirteen, data.get(8).getId());
            else binding.itemThirteen.setVisibility(View.INVISIBLE);

            if (data.size() > 9) bindItem(binding.itemFourteen, data.get(9).getId());
            else binding.itemFourteen.setVisibility(View.INVISIBLE);

            // The last two entries go to itemFive and itemSix, after itemFourteen, which is why
            // the slot order does not follow the numbering in the names.
            if (data.size() > 10) bindItem(binding.itemFive, data.get(10).getId());
            else binding.itemFive.setVisibility(View.INVISIBLE);

            if (data.size() > 11) bindItem(binding.itemSix, data.get(11).getId());
            else binding.itemSix.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            // When reading or binding fails, the first eight slots get a fixed set: torch,
            // location, auto-brightness, camera, alarm, calendar, power usage and recorder. These
            // are the same icons that bindItem uses for ids 1 to 8.
            Logger.error("initItemDb", e);
            ccTorch = binding.itemThree;
            ccTorch.setImageResource(R.drawable.itjar);
            binding.itemThree.setVisibility(View.VISIBLE);

            ccLocation = binding.itemFour;
            ccLocation.setImageResource(R.drawable.e4hf);
            binding.itemFour.setVisibility(View.VISIBLE);

            ccAutoBrightness = binding.itemSeven;
            ccAutoBrightness.setImageResource(R.drawable.w60b);
            binding.itemSeven.setVisibility(View.VISIBLE);

            ccCamera = binding.itemEight;
            ccCamera.setImageResource(R.drawable.cuo2);
            binding.itemEight.setVisibility(View.VISIBLE);

            ccAlarm = binding.itemNine;
            ccAlarm.setImageResource(R.drawable.md17);
            binding.itemNine.setVisibility(View.VISIBLE);

            ccCalendar = binding.itemTen;
            ccCalendar.setImageResource(R.drawable.fcay);
            binding.itemTen.setVisibility(View.VISIBLE);

            ccPowerUsage = binding.itemEleven;
            ccPowerUsage.setImageResource(R.drawable.od63);
            binding.itemEleven.setVisibility(View.VISIBLE);

            // As in bindItem, the recorder gets type 1 rather than an image.
            ccRecorder = binding.itemTwelve;
            ccRecorder.setType(1);
            ccRecorder.setVisibility(View.VISIBLE);

            // In the fallback the last four slots are made visible but are given no type and no
            // field, so they have no listeners and no animation.
            binding.itemThirteen.setVisibility(View.VISIBLE);
            binding.itemFourteen.setVisibility(View.VISIBLE);
            binding.itemFive.setVisibility(View.VISIBLE);
            binding.itemSix.setVisibility(View.VISIBLE);
        }
    }

    private void onInitLayout() {
    }

    /**
     * Collects the non-null tile fields in type order, not slot order. The list is built anew on
     * each call, so it always matches the latest binding.
     */
    private ArrayList<CCItemDb> getCCItems() {
        ArrayList<CCItemDb> items = new ArrayList<>();
        if (ccTorch != null) items.add(ccTorch);
        if (ccLocation != null) items.add(ccLocation);
        if (ccAutoBrightness != null) items.add(ccAutoBrightness);
        if (ccCamera != null) items.add(ccCamera);
        if (ccAlarm != null) items.add(ccAlarm);
        if (ccCalendar != null) items.add(ccCalendar);
        if (ccPowerUsage != null) items.add(ccPowerUsage);
        if (ccRecorder != null) items.add(ccRecorder);
        if (ccContacts != null) items.add(ccContacts);
        if (ccDialer != null) items.add(ccDialer);
        if (ccSearch != null) items.add(ccSearch);
        if (ccEmail != null) items.add(ccEmail);
        if (ccDate != null) items.add(ccDate);
        if (ccLocale != null) items.add(ccLocale);
        if (ccSecurity != null) items.add(ccSecurity);
        if (ccStorage != null) items.add(ccStorage);
        if (ccCalculator != null) items.add(ccCalculator);
        if (ccCast != null) items.add(ccCast);
        if (ccDarkMode != null) items.add(ccDarkMode);
        if (ccExtra != null) items.add(ccExtra);
        return items;
    }

    /**
     * Shows the battery level and charging state that Application keeps. The percent label follows
     * the preference, and PermissionHelper draws the battery icon. Any exception is swallowed, so
     * a failure leaves the old values on screen.
     */
    private void updateBatteryInfo() {
        try {
            binding.labelThree.setText(Application.getInstance2().batteryLevel + "%");
            if (LauncherPrefs.getInstance().isShowBatteryPercent()) binding.labelThree.setVisibility(View.VISIBLE);
            else binding.labelThree.setVisibility(View.GONE);
            // Level and charging state are read from Application on every call, so the icon
            // matches the label set just above.
            PermissionHelper.updateBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().batteryCharging, binding.iconEleven);
        } catch (Exception ignore) {
        }
    }

    /**
     * Attaches listeners to the fixed controls every time, and to a tile only when its field is
     * set, so it has to run after initCcItems. Most handlers start an activity and then close the
     * panel. Where they check resolveActivity, a missing handler only skips the start; the panel
     * still closes.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        // Both this button and the cast tile go through openCastSettings.
        binding.iconTwo.setOnClickListener(this::onCastClick);
        // The media block opens the app that owns the current media session. With no session, it
        // opens any app that handles the music category. When NotificationServiceCustom.myService
        // is null, the call on it throws, and the catch ignores the tap.
        binding.backgroundThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getMediaController is called twice, so the controller may change between the
                    // check and the launch.
                    if (NotificationServiceCustom.myService.getMediaController() != null) {
                        setPanelVisible(false);
                        AppLauncher.launchApp(getContext(), AppManager.getInstance(getContext()).findAppByPackage(NotificationServiceCustom.myService.getMediaController().getPackageName()));
                    } else {
                        // The panel closes before the music intent is resolved. If no music app
                        // exists, the tap only closes the panel.
                        setPanelVisible(false);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_MUSIC);
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    }

                } catch (Exception ignore) {

                }
            }
        });
        // This control opens airplane-mode settings. refreshStatus shows airplane state on the
        // same view.
        binding.themeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
            }
        });

        // On Android 10 (Q) and later, a tap opens the internet connectivity panel without a
        // resolveActivity check. Earlier versions open wireless settings when an app handles them.
        binding.themePreview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPanelVisible(false);

                // The panel closes first in both branches, before any activity starts.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                }
            }
        });
        // A long press always opens the full wireless settings screen, whatever the Android
        // version.
        binding.themePreview.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
                return false;
            }
        });
        // A tap flips Wi-Fi on a background thread. When setWifiEnabled reports failure, which the
        // platform does for apps that target Android 10 or later, the panel closes and a settings
        // screen opens instead. The icon changes only when the toggle succeeds.
        binding.themeBorder.setOnClickListener(new OnClickListener() {
            private void showWifiStatus() {
                String message = getResources().getString(R.string.wifi_toggle_failed);
                showStatusText(message);
            }

            // Sets the icon, background and tint for the new Wi-Fi state and shows an on or off
            // message. The colour filter is applied only for icon style 0, the same rule
            // refreshStatus uses.
            private void updateWifiIcon(boolean on) {
                String message;
                if(on) {
                    binding.themeBorder.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.teo7));
                    binding.themeBorder.setBackgroundResource(R.drawable.k8w2);
                    message = getResources().getString(R.string.wifi_on);
                    if (IconPackManager.get().themeConfig.cc.icon_style == 0)
                        binding.themeBorder.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
                } else {
                    binding.themeBorder.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.tj36));
                    binding.themeBorder.setBackgroundResource(R.drawable.kibi);
                    message = getResources().getString(R.string.wifi_off);
                    if (IconPackManager.get().themeConfig.cc.icon_style == 0)
                        binding.themeBorder.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                }
                showStatusText(message);
            }

            private void hidePanel() {
                setPanelVisible(false);
            }

            // Runs on BackgroundExecutor. View changes are posted to the UI thread, but
            // startActivity is called from this thread. Any exception, including a null
            // WifiManager, is logged and the tap has no other effect.
            private void toggleWifi() {
                try {
                    WifiManager wm = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // The target state is read from the current state, so one tap always asks for
                    // the opposite. If Wi-Fi is off, nextState is true.
                    boolean nextState = !wm.isWifiEnabled();
                    // The icon shows the requested state, not a value read back afterwards.
                    if(wm.setWifiEnabled(nextState)){
                        post(() -> updateWifiIcon(nextState));
                    } else {
                        // On failure the panel always closes. Android 10 and later opens the
                        // connectivity panel; earlier versions show a failure message and open
                        // Wi-Fi settings.
                        post(() -> hidePanel());

                        // Settings.Panel exists only from Android 10 (Q).
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } else {
                            post(() -> showWifiStatus());

                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(intent);
                            }
                        }

                    }
                } catch (Exception e) {
                    Logger.error("ivWifi", e);
                }
            }

            @Override
            public void onClick(View v) {
                BackgroundExecutor.execute(() -> toggleWifi());
            }
        });
        binding.themeBorder.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
                return false;
            }
        });
        // A tap flips Bluetooth on a background thread. A long press opens Bluetooth settings.
        binding.themeWallpaper.setOnClickListener(new OnClickListener() {
            private void refreshBluetoothOn() {
                binding.themeWallpaper.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.w038));
                binding.themeWallpaper.setBackgroundResource(R.drawable.w802);
                if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                    binding.themeWallpaper.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
            }

            private void refreshBluetoothOff() {
                binding.themeWallpaper.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable._7jh7));
                binding.themeWallpaper.setBackgroundResource(R.drawable.kibi);
                if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                    binding.themeWallpaper.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }

            // Does nothing on devices without a Bluetooth adapter. enable and disable return
            // before the radio actually changes, so the icon shows the requested state at once.
            // refreshStatus later reads the real state again through checkBluetooth.
            @SuppressLint("MissingPermission")
            private void toggleBluetooth() {
                BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
                if (ba == null) {
                    return;
                }

                // The current state decides the direction, so a tap while the adapter is on turns
                // it off.
                if(ba.isEnabled()) {
                    ba.disable();
                    post(() -> refreshBluetoothOff());
                } else {
                    ba.enable();
                    post(() -> refreshBluetoothOn());
                }
            }

            @Override
            public void onClick(View v) {
                // On Android 12 (S) and later, toggling needs BLUETOOTH_CONNECT at runtime.
                // Without it, the permission is requested through the Home activity with request
                // code 1258, and the panel closes without toggling. If Home.instance is null, the
                // panel only closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    Home home = Home.instance;
                    if (home != null) {
                        ActivityCompat.requestPermissions(home, new String[]{android.Manifest.permission.BLUETOOTH_CONNECT}, 1258);
                        setPanelVisible(false);
                    } else setPanelVisible(false);
                    return;
                }

                BackgroundExecutor.execute(() -> toggleBluetooth());
            }
        });

        // A long press opens Bluetooth settings when an app handles them, and always closes the
        // panel.
        binding.themeWallpaper.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
                return false;
            }
        });

        // Tiles that simply open a screen share one pattern: build the intent with
        // FLAG_ACTIVITY_NEW_TASK, because the view's context is not an Activity in this overlay
        // window, start it only if something resolves it, then close the panel.
        if (ccContacts != null) {
            ccContacts.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccDialer != null) {
            ccDialer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty tel: URI opens the dialer with no number filled in.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccSearch != null) {
            ccSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search tile sends an empty query, so the handling app opens without
                    // search text.
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccEmail != null) {
            ccEmail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mailto: URI has no address, so the composer opens blank. The extras only
                    // supply empty values.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, "");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccDate != null) {
            ccDate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccLocale != null) {
            ccLocale.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccSecurity != null) {
            ccSecurity.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (ccStorage != null) {
            ccStorage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // The calculator's package comes from AppConstants.defaultApps at index 11. An empty name
        // skips the launch. If the package has no launch intent, setFlags throws on null, and the
        // exception is logged. The panel closes in every case.
        if (ccCalculator != null) {
            ccCalculator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Index 11 must exist in defaultApps. Otherwise get throws, and the catch
                        // logs it.
                        if (!AppConstants.defaultApps.get(11).isEmpty()) {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launcher activity.
                            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(AppConstants.defaultApps.get(11));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        Logger.error("ivCalculator", e);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // The cast tile does the same thing as iconTwo and iconView.
        if (ccCast != null) {
            ccCast.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCastSettings();
                }
            });
        }
        // A tap flips the launcher's dark-mode preference. A long press opens the SettingsDarkMode
        // screen.
        if (ccDarkMode != null) {
            ccDarkMode.setOnClickListener(this::onDarkModeClick);
            // Returning false leaves the long press unconsumed.
            ccDarkMode.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(getContext(), SettingsDarkMode.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    setPanelVisible(false);
                    return false;
                }
            });
        }
        // The extra tile has only a tap handler; see onExtraItemClick.
        if (ccExtra != null) {
            ccExtra.setOnClickListener(this::onExtraItemClick);
        }
        // The torch state is queried first and flipped in toggleTorch, so a tap always turns the
        // torch the other way.
        if (ccTorch != null) {
            ccTorch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleTorch();
                }
            });
        }
        // Opens location settings through the plain action string. The tile's on or off icon comes
        // from the GPS provider check in refreshStatus.
        if (ccLocation != null) {
            ccLocation.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // Flips between automatic and manual brightness. On Android 6 (M) and later, writing
        // system settings needs the WRITE_SETTINGS grant. Without it, a dialog naming the setting
        // is shown through OverlayService and the panel closes. After a successful flip the panel
        // stays open.
        if (ccAutoBrightness != null) {
            ccAutoBrightness.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Settings.System.canWrite exists only from M. Before M, the write below
                        // needs no runtime check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(getContext())) {
                                showOverlayDialog("Auto Brightness Settings");
                                setPanelVisible(false);
                                return;
                            }
                        }
                        // Flips the brightness mode between automatic and manual, treating a
                        // missing setting as automatic, then reads it back so the icon shows the
                        // stored result.
                        Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                        // The icon follows the stored value read back after the write, not the
                        // value that was asked for. For example, if the write had no effect, the
                        // icon still shows the old mode.
                        if (Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                            if (ccAutoBrightness != null)
                                ccAutoBrightness.setImageResource(R.drawable.wl4k);
                        } else {
                            if (ccAutoBrightness != null)
                                ccAutoBrightness.setImageResource(R.drawable.w60b);
                        }
                    } catch (Exception e) {
                        Logger.error("ivBrightness", e);
                    }
                }
            });
        }
        // A long press opens display settings, where brightness can be set by hand.
        if (ccAutoBrightness != null) {
            ccAutoBrightness.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                    return false;
                }
            });
        }
        // Opens the still-image camera. A device without any camera returns at once, and the panel
        // stays open.
        if (ccCamera != null) {
            ccCamera.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // This early return skips the setPanelVisible call at the end, so the
                        // panel stays open.
                        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
                            return;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Without the CAMERA grant, the permission is requested through the
                            // Home activity with request code 1255, and the panel closes with no
                            // camera start.
                            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                Home home = Home.instance;
                                if (home != null) {
                                    ActivityCompat.requestPermissions(home, new String[]{android.Manifest.permission.CAMERA}, 1255);
                                    setPanelVisible(false);
                                } else setPanelVisible(false);
                                return;
                            }
                        }
                        // This start has no resolveActivity check. An ActivityNotFoundException is
                        // logged, and the panel still closes below.
                        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        Logger.error("ivCamera", e);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // Opens the alarm list of the clock app, when one handles AlarmClock.ACTION_SHOW_ALARMS.
        if (ccAlarm != null) {
            ccAlarm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // Looks for apps that take an event-edit intent on the calendar events URI. If the first
        // match is an app AppManager knows, that app is launched through AppLauncher. Otherwise
        // the edit intent is fired directly, when something resolves it.
        if (ccCalendar != null) {
            ccCalendar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // With flags 0, queryIntentActivities returns every match, and its order
                    // decides which calendar app wins.
                    List<ResolveInfo> appList = getContext().getPackageManager().queryIntentActivities(intent, 0);
                    if (appList.size() > 0) {
                        // Only the first match is tried. An unknown package falls through to the
                        // direct intent.
                        String packageName = appList.get(0).activityInfo.packageName;
                        App app = AppManager.getInstance(getContext()).findAppByPackage(packageName);
                        if (app != null) {
                            AppLauncher.launchApp(getContext(), app);
                        } else {
                            // The direct intent opens the event editor itself, not the app's main
                            // screen.
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(intent);
                            }
                        }
                    } else {
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            getContext().startActivity(intent);
                        }
                    }

                    setPanelVisible(false);
                }
            });
        }
        // Opens the battery-usage summary when an app handles it.
        if (ccPowerUsage != null) {
            ccPowerUsage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // A long press on the recorder opens StartRecordActivity and closes the panel. A tap
        // starts or stops recording, depending on GestureHelper.recordState.
        if (ccRecorder != null) {
            ccRecorder.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent;
                    intent = new Intent(getContext(), StartRecordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    setPanelVisible(false);
                    return false;
                }
            });
            // A tap while recordState is 2 stops recording. A tap while it is 0 prepares a new
            // capture. Any other state ignores the tap.
            ccRecorder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated taps within 1.2 s
                    if (System.currentTimeMillis() - lastRecordClickTime < 1200) return;
                    // The timestamp is saved before the alpha check, so a tap that is ignored
                    // because the panel is fading still starts a new 1200 ms window.
                    lastRecordClickTime = System.currentTimeMillis();
                    // Alpha is exactly 1 only when the panel is fully open, so taps during a drag
                    // or a fade are ignored.
                    if (getAlpha() != 1) return;
                    // Stopping resets the tile's background before calling stopRecord, then closes
                    // the panel.
                    if (GestureHelper.recordState == 2) {
                        ccRecorder.setBackgroundResource(R.drawable.w13v);
                        ccRecorder.invalidate();
                        GestureHelper.stopRecord(getContext(), false);
                        setPanelVisible(false);
                    } else if (GestureHelper.recordState == 0) {
                        // prepareRecord reports through the callback whether capture was granted.
                        // The callback decides between recording in place and opening the recorder
                        // screen.
                        GestureHelper.prepareRecord(getContext(), 1, new ScreenCaptureCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                // Recording starts here only when capture is granted and Home
                                // exists and is not paused. In every other case
                                // ScreenRecorderActivity opens with type 1, and the panel closes.
                                if(granted && Home.instance != null && !Home.instance.isPaused) {
                                    GestureHelper.startRecord(getContext(), ccRecorder);
                                    ccRecorder.invalidate();
                                    // The swipe hint shows only while the intro hint is pending,
                                    // and each showing counts toward that limit.
                                    if (LauncherPrefs.getInstance().isIntroHintPending()) {
                                        showStatusText(getContext().getString(R.string.screen_recorder_tooltip_swipe));
                                        LauncherPrefs.getInstance().incrementIntroHint();
                                    }
                                } else {
                                    // The type extra is 1, the same value prepareRecord received
                                    // above.
                                    Intent intent = new Intent(getContext(), ScreenRecorderActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getContext().startActivity(intent);
                                    setPanelVisible(false);
                                }
                            }
                        });
                    }
                }
            });
        }
        // The ringer button flips between silent and normal; see toggleRingerMode.
        binding.itemOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRingerMode();
            }
        });
        // The rotation button flips auto-rotate; see toggleRotation.
        binding.itemTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRotation();
            }
        });
        // Tapping the brightness slider's icon opens cast settings, the same as the cast button.
        binding.iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCastSettings();
            }
        });
        // Plays or pauses media. Through the active media session, it sends the transport command
        // and then, 400 ms later, a media key to the same controller. With no session, the call on
        // the missing service or controller throws, and the catch sends the key through
        // AudioManager instead.
        binding.iconEight.setOnClickListener(new OnClickListener() {
            private void refreshVolume() {
                updateVolumeBar();
            }

            @Override
            public void onClick(View v) {
                // The volume bar is refreshed after 1 s because updateVolumeBar chooses between
                // the music stream and the ring stream by whether music is playing, and playback
                // takes time to change. The refresh runs on either path.
                postDelayed(() -> refreshVolume(), 1000);
                try {
                    // If there is no controller, or getPlaybackState returns null, the exception
                    // sends control to the AudioManager fallback.
                    MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
                    if (mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                        mediaController.getTransportControls().pause();
                        // The follow-up key goes through handler, so refreshMediaInfo can cancel
                        // it if it runs within 400 ms.
                        handler.postDelayed(() -> mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)), 400);
                        return;
                    }
                    // In the session path the play icon is not changed here; applyPlaybackState
                    // sets it when playback state is posted.
                    mediaController.getTransportControls().play();
                    handler.postDelayed(() -> mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)), 400);
                } catch (Exception e) {
                    // no media session available, fall back to media key events
                    try {
                        // Only this fallback sets the play button's icon directly: the pause icon
                        // after sending pause, the play icon after sending play.
                        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        if (am == null) return;
                        if (am.isMusicActive()) {
                            am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
                            binding.iconEight.setImageResource(R.drawable.xbrk);
                        } else {
                            am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
                            binding.iconEight.setImageResource(R.drawable.xbt7);
                        }
                    } catch (Exception e1) {
                        Logger.error("ivPlay", e1);
                    }
                }
            }
        });
        // Skips to the previous track on a background thread and refreshes the volume bar 1 s
        // later, using the same pattern as the play button.
        binding.iconNine.setOnClickListener(new OnClickListener() {
            private void refreshVolume() {
                updateVolumeBar();
            }

            private void sendPreviousKey() {
                try {
                    NotificationServiceCustom.myService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                } catch (Exception ignore) {
                }
            }

            // A missing service or controller throws into the catch, which sends a previous-track
            // key through AudioManager instead.
            private void skipToPrevious() {
                try {
                    NotificationServiceCustom.myService.getMediaController().getTransportControls().skipToPrevious();
                    // The second key press goes through handler 400 ms later, so refreshMediaInfo
                    // can cancel it before it is sent.
                    handler.postDelayed(() -> sendPreviousKey(), 400);
                } catch (Exception e) {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (am != null) {
                        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                    }
                }
            }

            @Override
            public void onClick(View v) {
                postDelayed(() -> refreshVolume(), 1000);
                // The skip runs on a background thread, and the handler above keeps the follow-up
                // on the main looper.
                BackgroundExecutor.execute(() -> skipToPrevious());
            }
        });
        // Next-track handling is in NextTrackClickListener, which receives this view.
        binding.iconSeven.setOnClickListener(new NextTrackClickListener(this));
        // Brightness slider. ACTION_DOWN checks for the WRITE_SETTINGS grant. Without it, a dialog
        // is shown and false is returned, so the rest of the gesture is not delivered here. Each
        // ACTION_MOVE sets the fill height from the touch point, changes the icon by thirds of the
        // slider's height and queues a brightness write.
        binding.backgroundOne.setOnTouchListener(new OnTouchListener() {
            private void applyBrightness(FrameLayout.LayoutParams params, int maxHeight) {
                // Maps fill height to the 0 to 255 brightness scale. For example, a fill of 200 on
                // a 300 px slider gives 200 × 255 / 300 = 170. params is the view's own
                // LayoutParams object, so a queued write reads whatever height the latest move
                // set.
                int brightness = (int) (params.height * 255f / maxHeight);
                Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // If the canWrite check itself throws, the exception is logged and the gesture
                // goes on as if writing were allowed.
                if (action == MotionEvent.ACTION_DOWN) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getContext())) {
                            showOverlayDialog("Brightness Settings");
                            // Returning false on ACTION_DOWN means later move events of this
                            // gesture do not reach this listener.
                            return false;
                        }
                    } catch (Exception e) {
                        Logger.error("settings system", e);
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // event.getY is relative to backgroundOne, so the top edge is 0 and the bottom
                    // edge is the slider height.
                    float y = event.getY();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.backgroundTwo.getLayoutParams();
                    float clamped = Math.min(Math.max(0f, y), binding.backgroundOne.getHeight());
                    // The fill grows upward from the bottom. With a 300 px slider and y = 100, the
                    // fill is 300 − 100 = 200. y is clamped first, so dragging above or below the
                    // slider gives full or empty.
                    layoutParams.height = binding.backgroundOne.getHeight() - (int) clamped;
                    binding.backgroundTwo.setLayoutParams(layoutParams);
                    // The icon changes in thirds. On a 300 px slider, a fill of up to 100 gives
                    // the first icon, up to 200 the second, and anything higher the third. A fill
                    // of exactly 200 still gets the middle icon.
                    if (layoutParams.height <= binding.backgroundOne.getHeight() / 3f) {
                        binding.iconView.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.wmqv));
                    } else if (layoutParams.height <= binding.backgroundOne.getHeight() * 2f / 3f) {
                        binding.iconView.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.wk4b));
                    } else {
                        binding.iconView.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.w0mg));
                    }
                    int maxHeight = binding.backgroundOne.getHeight();
                    // The height is read on the UI thread, and the write goes to a background
                    // thread, so moving does not wait on the settings provider.
                    BackgroundExecutor.execute(() -> applyBrightness(layoutParams, maxHeight));
                }
                // Every event other than a denied ACTION_DOWN is consumed, so the panel's own
                // onTouchEvent does not see slider drags.
                return true;
            }
        });
        // Volume slider. Holding still for twice the long-press timeout opens the system volume
        // panel. Moving 36 px or more turns the gesture into a drag that sets volume. startY and
        // isDragging belong to this listener only, and each ACTION_DOWN resets them.
        binding.backgroundSix.setOnTouchListener(new OnTouchListener() {
            private float startY;
            private boolean isDragging = false;

            // Sets the music stream when music is playing, and the ring stream otherwise, in
            // proportion to the fill. For example, a maximum of 15 with a fill of 200 on 300 px
            // gives 15 × 200 / 300 = 10. Flags 0 keeps the system volume UI hidden. Errors are
            // swallowed.
            private void applyVolume(FrameLayout.LayoutParams params, int maxHeight) {
                try {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (am == null) return;
                    // This is the same choice of stream that updateVolumeBar makes, so the bar and
                    // the sound level stay on the same stream.
                    if (am.isMusicActive()) {
                        // The float cast makes the product exact before truncation, so a fill just
                        // below full can still round down one step.
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) ((float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * params.height / maxHeight), 0);
                    } else {
                        am.setStreamVolume(AudioManager.STREAM_RING, (int) ((float) am.getStreamMaxVolume(AudioManager.STREAM_RING) * params.height / maxHeight), 0);
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN, ACTION_UP, ACTION_CANCEL and any other action return true. Only
                // ACTION_MOVE before the drag threshold returns false.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A new press always begins as a hold, so the long-press task can run
                        // unless the finger moves far enough.
                        isDragging = false;
                        startY = event.getY();
                        // holding without dragging opens the system volume panel
                        binding.backgroundSix.removeCallbacks(volumeLongPressTask);
                        // Any earlier copy of the task is removed just before, so only one is ever
                        // pending. With a 400 ms long-press timeout, the panel opens after 800 ms
                        // of holding still.
                        binding.backgroundSix.postDelayed(volumeLongPressTask, ViewConfiguration.getLongPressTimeout() * 2L);
                        // The hold hint appears only while its counter says it is pending, and
                        // each showing adds to that counter.
                        if (LauncherPrefs.getInstance().isCustomizeHintPending()) {
                            showStatusText(getContext().getString(R.string.volume_tooltip_hold));
                            LauncherPrefs.getInstance().incrementHintCount();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        // 36 is a fixed pixel distance, not scaled for screen density. Once it is
                        // passed, the hold task is cancelled, and the drag lasts until the finger
                        // lifts.
                        if (Math.abs(y - startY) >= 36f) {
                            binding.backgroundSix.removeCallbacks(volumeLongPressTask);
                            isDragging = true;
                        }
                        // Before the threshold, move events are left unhandled and the fill does
                        // not change.
                        if (!isDragging) return false;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.backgroundSeven.getLayoutParams();
                        float clamped = Math.min(Math.max(0f, y), binding.backgroundSix.getHeight());
                        // The fill uses the same bottom-up formula as the brightness slider:
                        // height minus the clamped y.
                        layoutParams.height = binding.backgroundSix.getHeight() - (int) clamped;
                        binding.backgroundSeven.setLayoutParams(layoutParams);
                        // A fill of 0 shows the muted icon. Above 0, the icon changes at one third
                        // and two thirds of the slider's height.
                        if (layoutParams.height == 0) {
                            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.wonu));
                        } else if (layoutParams.height <= binding.backgroundSix.getHeight() / 3f) {
                            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.cc_volume_low));
                        } else if (layoutParams.height <= binding.backgroundSix.getHeight() * 2f / 3f) {
                            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.cc_volume_medium));
                        } else {
                            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.cc_volume_high));
                        }
                        int maxHeight = binding.backgroundSix.getHeight();
                        // The stream volume is set on a background thread from the height recorded
                        // here.
                        BackgroundExecutor.execute(() -> applyVolume(layoutParams, maxHeight));
                        return true;
                    // Lifting or cancelling removes the hold task, so a press shorter than the
                    // delay does nothing.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDragging = false;
                        binding.backgroundSix.removeCallbacks(volumeLongPressTask);
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Reads the current system state into every indicator: Bluetooth on a background thread, then
     * carrier name, rotation, ringer, auto-brightness, airplane mode, Wi-Fi, mobile data, GPS and
     * torch. It also reapplies the theme backgrounds and sets the sliders 100 ms later.
     * setVisibility(VISIBLE) runs it, so the panel is refreshed each time it becomes visible.
     */
    private void refreshStatus() {
        // The Bluetooth icon is updated later, through a post from checkBluetooth.
        BackgroundExecutor.execute(() -> checkBluetooth());
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String carrierName = telephonyManager.getNetworkOperatorName();
            // An empty or null operator name hides the carrier label, so no empty gap is shown.
            if (TextUtils.isEmpty(carrierName)) {
                binding.labelFive.setVisibility(View.GONE);
            } else {
                binding.labelFive.setVisibility(View.VISIBLE);
                binding.labelFive.setText(carrierName);
            }
        }

        // A missing rotation setting reads as 0, which takes the second branch, the same default
        // that toggleRotation uses.
        int autoRotate = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotate == 1) {
            binding.itemTwo.setImageResource(R.drawable.wle1);
            binding.itemTwo.setBackgroundResource(R.drawable.w13v);
        } else {
            binding.itemTwo.setImageResource(R.drawable.v3c3);
            binding.itemTwo.setBackgroundResource(R.drawable.w8rs);
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Only RINGER_MODE_SILENT counts as silent. Vibrate and normal both get the second icon
        // and background.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            binding.itemOne.setImageResource(R.drawable.v05b);
            binding.itemOne.setBackgroundResource(R.drawable.w8rs);
        } else {
            binding.itemOne.setImageResource(R.drawable.v7ui);
            binding.itemOne.setBackgroundResource(R.drawable.w13v);
        }

        if (ccAutoBrightness != null) {
            // A missing setting counts as automatic.
            if (Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                ccAutoBrightness.setImageResource(R.drawable.wl4k);
            } else {
                ccAutoBrightness.setImageResource(R.drawable.w60b);
            }
        }
        int mode = Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        if (mode == 1) {
            binding.themeIcon.setBackgroundResource(R.drawable.ka82);
            binding.themeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.xa7r));
            if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                binding.themeIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
        } else {
            binding.themeIcon.setBackgroundResource(R.drawable.kibi);
            binding.themeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.xau4));
            if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                binding.themeIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
        }

        // The Wi-Fi control shows whether Wi-Fi is connected, as Application reports it. The tap
        // handler shows the enabled state instead, so the two can differ until the next refresh.
        if (Application.getInstance2().isWifiConnected()) {
            binding.themeBorder.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.teo7));
            binding.themeBorder.setBackgroundResource(R.drawable.k8w2);
            if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                binding.themeBorder.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
        } else {
            binding.themeBorder.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.tj36));
            binding.themeBorder.setBackgroundResource(R.drawable.kibi);
            if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                binding.themeBorder.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
        }

        if (Application.getInstance2().isMobileDataConnected()) {
            binding.themePreview.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.qakr));
            binding.themePreview.setBackgroundResource(R.drawable.qnr9);
            if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                binding.themePreview.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
        } else {
            binding.themePreview.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.q7xh));
            binding.themePreview.setBackgroundResource(R.drawable.kibi);
            if(IconPackManager.get().themeConfig.cc.icon_style == 0)
                binding.themePreview.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
        }

        // If getSystemService returns null, the call below throws inside the try, and location is
        // treated as off.
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;

        try {
            // Only the GPS provider is checked, so location enabled through other providers alone
            // still shows the off icon.
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Logger.log("gps_enabled: " + ex.getMessage());
        }

        // The location tile shows on or off only from this check; tapping it opens settings and
        // does not change the icon.
        if (ccLocation != null) {
            if (gpsEnabled) ccLocation.setImageResource(R.drawable.e4hf);
            else ccLocation.setImageResource(R.drawable.cc_location_off);

        }
        if (ccTorch != null) {
            // The result is posted so the tile changes on the UI thread, whatever thread delivers
            // onTorchState.
            FlashlightHelper.queryTorchState(getContext(), new ThemeChangeListener() {
                private void updateTorchIcon(boolean torchOn) {
                    if (torchOn) {
                        ccTorch.setImageResource(R.drawable.itly);
                        ccTorch.setBackgroundResource(R.drawable.w8rs);
                    } else {
                        ccTorch.setImageResource(R.drawable.itjar);
                        ccTorch.setBackgroundResource(R.drawable.w13v);
                    }
                }

                @Override
                public void onTorchState(boolean torchOn) {
                    post(() -> updateTorchIcon(torchOn));
                }
            });
        }

        // The theme backgrounds are applied again on each refresh, here with the one-argument
        // setBg, including the two slider fill views that setupView does not set.
        binding.backgroundFour.setBg(IconPackManager.get().themeConfig.cc.getBackground_network());
        binding.backgroundThree.setBg(IconPackManager.get().themeConfig.cc.getBackground_mp());
        binding.backgroundFive.setBg(IconPackManager.get().themeConfig.cc.getBackground_21());
        binding.backgroundOne.setBg(IconPackManager.get().themeConfig.cc.getBackground_brightness());
        binding.backgroundTwo.setBg(IconPackManager.get().themeConfig.cc.getBackground_brightness_select());
        binding.backgroundSix.setBg(IconPackManager.get().themeConfig.cc.getBackground_volume());
        binding.backgroundSeven.setBg(IconPackManager.get().themeConfig.cc.getBackground_volume_select());

        // Slider heights come from getHeight. The 100 ms delay lets a layout pass run after the
        // view becomes visible, so the heights are not 0.
        postDelayed(() -> updateSliders(), 100);

        // The recorder background follows recordState. postInvalidate is used so the redraw
        // request works from any thread.
        if (ccRecorder != null) {
            if (GestureHelper.recordState == 2) {
                ccRecorder.setBackgroundResource(R.drawable.w8rs);
                ccRecorder.postInvalidate();
            } else {
                ccRecorder.setBackgroundResource(R.drawable.w13v);
                ccRecorder.postInvalidate();
            }
        }
        if (ccDarkMode != null) {
            if (LauncherPrefs.getInstance().isDarkMode()) {
                ccDarkMode.setImageResource(R.drawable.yp5i);
                ccDarkMode.setBackgroundResource(R.drawable.w8rs);
            } else {
                ccDarkMode.setImageResource(R.drawable.y6iv);
                ccDarkMode.setBackgroundResource(R.drawable.w13v);
            }
        }
    }

    /**
     * Runs on BackgroundExecutor and posts the icon change to the UI thread. With no adapter, the
     * Bluetooth icon keeps whatever it showed before.
     */
    private void checkBluetooth() {
        BluetoothAdapter b = BluetoothAdapter.getDefaultAdapter();
        if (b != null) {
            if (b.isEnabled()) {
                post(() -> showBluetoothOn());
            } else {
                post(() -> showBluetoothOff());
            }
        }
    }

    /**
     * Uses the same icon, background and tint rule as refreshBluetoothOn in the Bluetooth tap
     * handler, so a refresh and a tap show the same result.
     */
    private void showBluetoothOn() {
        binding.themeWallpaper.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.w038));
        binding.themeWallpaper.setBackgroundResource(R.drawable.w802);
        if (IconPackManager.get().themeConfig.cc.icon_style == 0)
            binding.themeWallpaper.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());

    }

    private void showBluetoothOff() {
        binding.themeWallpaper.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable._7jh7));
        binding.themeWallpaper.setBackgroundResource(R.drawable.kibi);
        if (IconPackManager.get().themeConfig.cc.icon_style == 0)
            binding.themeWallpaper.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
    }

    /**
     * Queues the fullscreen reapply so it runs after the event that caused it. System UI
     * visibility changes and window focus changes both call this.
     */
    private void refreshHomeBar() {
        this.post(() -> refreshHomeState());
    }

    /**
     * Home.applyFullscreen is applied to this view. Any exception is ignored, so a failure leaves
     * the system bars unchanged.
     */
    private void refreshHomeState() {
        try {
            Home.applyFullscreen(this, true);
        } catch (Exception e) {
        }
    }

    /**
     * Runs one frame after the view is added to the window, so itemTwo has a measured height. The
     * order matters: tiles are bound before listeners, because listeners attach only to tiles with
     * fields. The panel ends hidden: alpha 0, blocks shifted up by notificationHeight, blocks and
     * tiles animating toward 0.6 scale, and the view GONE. setVisibility(GONE) does not trigger
     * refreshStatus.
     */
    private void finishSetup() {
        try {
            // backgroundFive is sized to match itemTwo's height. Before layout that height is 0,
            // which is why this runs in a post.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.backgroundFive.getLayoutParams();
            params.height = binding.itemTwo.getHeight();
            binding.backgroundFive.setLayoutParams(params);
        } catch (Exception e) {
            Logger.error("set up view CC", e);
        }
        // Each rebuild reads the database again and binds the tiles anew. The listeners that
        // bindItem cleared are attached again right after.
        initCcItems();
        bindClickListeners();
        updateBackgroundAsync();
        updateBatteryAsync();
        updateSignalAsync();
        // Alpha 0 makes later opening a fade-in. The recorder tap also relies on alpha to ignore
        // taps during that fade.
        setAlpha(0);
        binding.rowOne.setTranslationY(-HomeTransitions.notificationHeight);
        binding.iconFive.setTranslationY(-HomeTransitions.notificationHeight);
        binding.iconFour.setTranslationY(-HomeTransitions.notificationHeight);
        binding.toolbarLayout.setTranslationY(-HomeTransitions.notificationHeight);
        animateHide();
        // The view ends GONE. Opening through setPanelVisible(true) changes only alpha and
        // translations, so whoever opens the panel also has to make it visible.
        setVisibility(View.GONE);

    }

    /**
     * Detaches the view, if it is attached, and adds it again with the params built in setupView,
     * then finishes setup on the next frame. Errors from either window call are ignored. The view
     * is set INVISIBLE while it is added, and INVISIBLE does not trigger refreshStatus.
     */
    public void rebuildWindow() {
        try {
            // removeView throws when the view is not attached, for example on the first call; the
            // catch makes this step optional.
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }
        // INVISIBLE still takes part in layout, so finishSetup can read measured sizes while
        // nothing is drawn.
        this.setVisibility(View.INVISIBLE);
        try {
            // These are the window LayoutParams set on this view in setupView.
            windowManager.addView(this, this.getLayoutParams());
        } catch (Exception ignored) {
        }
        // Posting waits until the new window has run a layout pass.
        this.post(() -> finishSetup());
    }


    /**
     * Gets the window service, inflates the layout, builds full-screen overlay window params and
     * applies the icon pack's backgrounds, positions and colours. The constructor calls it once.
     * Tile binding and listeners wait for finishSetup.
     */
    private void setupView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        binding = ControlCenterBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // When the resource flag is set, rowOne is widened to the tablet width dimension.
        if (getResources().getBoolean(R.bool.zoom_last_row_home_bar)) {
            ((ConstraintLayout.LayoutParams) (binding.rowOne.getLayoutParams())).width = getResources().getDimensionPixelSize(R.dimen.cc_width_tablet);
        }

        onInitLayout();

        WindowManager.LayoutParams layoutParams;
        // From Android 8 (O), overlay windows have to use TYPE_APPLICATION_OVERLAY; earlier
        // versions use TYPE_PHONE. Both window types need the draw-over-other-apps permission.
        // FLAG_LAYOUT_IN_SCREEN with MATCH_PARENT makes the window cover the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        }
        // From Android 9 (P), short-edges cutout mode lets the panel draw into the display cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutParamsHelper.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        this.setLayoutParams(layoutParams);
        // A change in system UI visibility reapplies fullscreen, so the panel keeps its bar state
        // after the system changes it.
        this.setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                refreshHomeBar();
            }
        });

        // Media info is filled in while the panel is built, so the first opening shows the current
        // session.
        refreshMediaInfo();
        refreshThemeAsync();
        // The first backgrounds use setBg with false. refreshStatus applies them again later with
        // the one-argument form.
        binding.backgroundFour.setBg(IconPackManager.get().themeConfig.cc.getBackground_network(), false);
        binding.backgroundThree.setBg(IconPackManager.get().themeConfig.cc.getBackground_mp(), false);
        binding.backgroundFive.setBg(IconPackManager.get().themeConfig.cc.getBackground_21(), false);
        binding.backgroundOne.setBg(IconPackManager.get().themeConfig.cc.getBackground_brightness(), false);
        binding.backgroundSix.setBg(IconPackManager.get().themeConfig.cc.getBackground_volume(), false);

        // rowTwo takes backgroundThree's height once that view has been measured.
        binding.backgroundThree.post(() -> syncMediaHeight());

        // The custom-theme changes below apply only when a custom icon pack is active. Otherwise
        // the layout's own styling stays.
        if (IconPackManager.get().customIconPack()) {
            // Corner radii are compared with the default corner dimension as floats. Any other
            // value, larger or smaller, removes the card's rounding, so the theme background draws
            // its own corners.
            if (IconPackManager.get().themeConfig.cc.getBackground_brightness().getBackground_corner() != getResources().getDimension(R.dimen.cc_border_corner))
                binding.cardOne.setRadius(0f);

            if (IconPackManager.get().themeConfig.cc.getBackground_volume().getBackground_corner() != getResources().getDimension(R.dimen.cc_border_corner))
                binding.cardTwo.setRadius(0f);

            // With a top_network image, iconFive is moved within contentLayout's child order,
            // which also sets drawing order. When under is set, it goes one index before rowOne;
            // otherwise it goes just after rowOne. For example, with rowOne at index 4 after the
            // removal, the inserts land at 3 and 5.
            if (IconPackManager.get().themeConfig.cc.top_network != null) {
                // The view is removed first so that indexOfChild below measures rowOne's position
                // without it.
                binding.contentLayout.removeView(binding.iconFive);
                int pos3 = binding.contentLayout.indexOfChild(binding.rowOne);
                // The margin and image from the theme are applied after the move, using the same
                // kind of LayoutParams.
                if (IconPackManager.get().themeConfig.cc.top_network.under)
                    binding.contentLayout.addView(binding.iconFive, pos3 - 1);
                else
                    binding.contentLayout.addView(binding.iconFive, pos3 + 1);
                binding.iconFive.setImageDrawable(IconPackManager.get().themeConfig.cc.top_network.getDrawable());
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.iconFive.getLayoutParams();
                layoutParams2.bottomMargin = IconPackManager.get().themeConfig.cc.top_network.getMargin();
                binding.iconFive.setLayoutParams(layoutParams2);
            }

            if (IconPackManager.get().themeConfig.cc.top_mp != null) {
                binding.contentLayout.removeView(binding.iconFour);
                int pos4 = binding.contentLayout.indexOfChild(binding.rowOne);
                if (IconPackManager.get().themeConfig.cc.top_mp.under)
                    binding.contentLayout.addView(binding.iconFour, pos4 - 1);
                else
                    binding.contentLayout.addView(binding.iconFour, pos4 + 1);
                binding.iconFour.setImageDrawable(IconPackManager.get().themeConfig.cc.top_mp.getDrawable());
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.iconFour.getLayoutParams();
                layoutParams2.bottomMargin = IconPackManager.get().themeConfig.cc.top_mp.getMargin();
                binding.iconFour.setLayoutParams(layoutParams2);
            }

            // Icon style 0 tints the connectivity and media icons and labels with the theme's icon
            // colour. Any other style replaces iconThree with a themed drawable and leaves the
            // other icons untinted.
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.iconThree.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.labelSix.setTextColor(IconPackManager.get().themeConfig.cc.getIcon_color());

                binding.themeIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.themePreview.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.themeBorder.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.themeWallpaper.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.iconTwo.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.labelTwo.setTextColor(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.labelOne.setTextColor(IconPackManager.get().themeConfig.cc.getIcon_color());

                binding.iconEight.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.iconNine.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.iconSeven.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            } else
                binding.iconThree.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.xl9w));

            // Title and artist colours override the tint only when the theme defines them.
            if (!TextUtils.isEmpty(IconPackManager.get().themeConfig.cc.mp_title_color))
                binding.labelTwo.setTextColor(IconPackManager.get().themeConfig.cc.getMpTitle_color());
            if (!TextUtils.isEmpty(IconPackManager.get().themeConfig.cc.mp_artist_color))
                binding.labelOne.setTextColor(IconPackManager.get().themeConfig.cc.getMpArtist_color());

            // Typefaces are applied whether or not the colour fields are set.
            binding.labelTwo.applyTypeface(IconPackManager.get().themeConfig.cc.mp_title_typeface, IconPackManager.get().themeConfig.cc.mp_title_typeface_ext);
            binding.labelOne.applyTypeface(IconPackManager.get().themeConfig.cc.mp_artist_typeface, IconPackManager.get().themeConfig.cc.mp_artist_typeface_ext);

            // The two slider icons have their own style and colour fields, separate from the other
            // icons.
            if (IconPackManager.get().themeConfig.cc.icon_style_12 == 0) {
                binding.iconView.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_12());
                binding.iconSix.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_12());
            }
        }
    }

    /**
     * Copies backgroundThree's measured height to rowTwo, so rowTwo matches the media block.
     */
    private void syncMediaHeight() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rowTwo.getLayoutParams();
        layoutParams.height = binding.backgroundThree.getHeight();
        binding.rowTwo.setLayoutParams(layoutParams);
    }

    /**
     * Shows the current media session's metadata and play state. With no session, it shows the
     * not-playing labels and sets the play button from AudioManager.isMusicActive. It removes
     * every pending handler callback first, including the 400 ms media-key follow-ups.
     */
    public void refreshMediaInfo() {
        if (handler != null) {
            // removeCallbacksAndMessages(null) clears everything queued on handler, not only
            // callbacks added by this method.
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // Both the service and its controller must exist. Otherwise control moves to the
            // fallback below.
            if (NotificationServiceCustom.myService != null && NotificationServiceCustom.myService.getMediaController() != null) {
                if (NotificationServiceCustom.myService.getMediaController().getPlaybackState() != null)
                    postPlaybackState(NotificationServiceCustom.myService.getMediaController().getPlaybackState().getState());
                // The previous and next buttons are made fully opaque at once; applyPlaybackState
                // may dim them again when the posted state runs.
                binding.iconNine.setAlpha(1f);
                binding.iconSeven.setAlpha(1f);
                postMetadata(NotificationServiceCustom.myService.getMediaController().getMetadata());
                return;
            }
        } catch (Exception e) {
            Logger.log("update mediaController New" + e.getMessage());
        }
        // The fallback sets the text directly and has no title or artist, so both labels show the
        // placeholder strings.
        try {
            binding.labelTwo.setText(R.string.mp_not_playing);
            binding.labelOne.setText(R.string.untitled);
            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                // Music playing without a known session still shows the playing state, with the
                // previous and next buttons active.
                if (am.isMusicActive()) {
                    post(() -> showPlayingState());
                } else {
                    post(() -> showPausedState());
                }
            }
        } catch (Exception e) {
            Logger.error("update mp controller", e);
        }
    }

    /**
     * post always runs the update on the UI thread, whatever thread calls this.
     */
    private void postMetadata(MediaMetadata metadata) {
        post(() -> applyMetadata(metadata));
    }

    private void postPlaybackState(int state) {
        post(() -> applyPlaybackState(state));
    }

    /**
     * Fills the title and artist labels. A null metadata shows the not-playing placeholders. The
     * title falls back from TITLE to DISPLAY_TITLE and then to "N/A"; the artist falls back from
     * ARTIST to ALBUM_ARTIST and then to an empty label.
     */
    private void applyMetadata(MediaMetadata metadata) {
        try {
            if (metadata == null) {
                binding.labelTwo.setText(R.string.mp_not_playing);
                binding.labelOne.setText(R.string.untitled);
                return;
            }
            String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            // TextUtils.isEmpty treats null and "" alike, so a session that leaves out the key
            // still reaches the fallback.
            if (TextUtils.isEmpty(title))
                title = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
            if (!TextUtils.isEmpty(title))
                binding.labelTwo.setText(title);
            else binding.labelTwo.setText("N/A");

            // The artist falls back to an empty string, not a placeholder, so the label goes
            // blank.
            String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            if (TextUtils.isEmpty(artist))
                artist = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
            if (!TextUtils.isEmpty(artist))
                binding.labelOne.setText(artist);
            else binding.labelOne.setText("");
        } catch (Exception e) {
            Logger.error("mpUpdateMediaData", e);
        }
    }

    /**
     * Only STATE_PLAYING counts as playing. Buffering, paused, stopped and every other state show
     * the paused icon and dim the previous and next buttons to 40 percent alpha.
     */
    private void applyPlaybackState(int playState) {
        if (binding == null) return;

        // STATE_PLAYING gets the same image and alphas as showPlayingState, and every other state
        // the same as showPausedState.
        if (playState == PlaybackState.STATE_PLAYING) {
            binding.iconEight.setImageResource(R.drawable.xbt7);
            binding.iconNine.setAlpha(1f);
            binding.iconSeven.setAlpha(1f);
        } else {
            binding.iconEight.setImageResource(R.drawable.xbrk);
            binding.iconNine.setAlpha(0.4f);
            binding.iconSeven.setAlpha(0.4f);
        }
    }

    private void showPlayingState() {
        if (binding != null) {
            binding.iconEight.setImageResource(R.drawable.xbt7);
            binding.iconNine.setAlpha(1f);
            binding.iconSeven.setAlpha(1f);
        }
    }

    private void showPausedState() {
        if (binding != null) {
            binding.iconEight.setImageResource(R.drawable.xbrk);
            binding.iconNine.setAlpha(0.4f);
            binding.iconSeven.setAlpha(0.4f);
        }
    }

    /**
     * Resets the media block to its idle look: placeholder labels, the paused icon and dimmed skip
     * buttons. Any failure is logged.
     */
    public void hideMediaController() {
        try {
            binding.labelTwo.setText(R.string.mp_not_playing);
            binding.labelOne.setText(R.string.untitled);
            binding.iconEight.setImageResource(R.drawable.xbrk);
            binding.iconNine.setAlpha(0.4f);
            binding.iconSeven.setAlpha(0.4f);
        } catch (Exception e) {
            Logger.error("goneMpController", e);
        }
    }

    /**
     * Picks the cellular signal icon from Application's signalLevel. Levels 1 to 4 each have an
     * icon, and any other value, including 0, uses the default icon. Dark wallpapers use a
     * separate set of icons.
     */
    private void updateSignal() {
        try {
            if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                // signalLevel is read again for each branch, so the value comes from when this
                // runs, not from when it was posted.
                switch (Application.getInstance2().signalLevel) {
                    case 1:
                        binding.iconTwelve.setImageResource(R.drawable.toux);
                        break;
                    case 2:
                        binding.iconTwelve.setImageResource(R.drawable.tp0a);
                        break;
                    case 3:
                        binding.iconTwelve.setImageResource(R.drawable.tobt);
                        break;
                    case 4:
                        binding.iconTwelve.setImageResource(R.drawable.tpnu);
                        break;
                    // Any level outside 1 to 4, for example 0 or 5, uses this icon.
                    default:
                        binding.iconTwelve.setImageResource(R.drawable.tnq8);
                        break;
                }
            } else {
                // This light-wallpaper set has the same five cases.
                switch (Application.getInstance2().signalLevel) {
                    case 1:
                        binding.iconTwelve.setImageResource(R.drawable.touw);
                        break;
                    case 2:
                        binding.iconTwelve.setImageResource(R.drawable.tozs);
                        break;
                    case 3:
                        binding.iconTwelve.setImageResource(R.drawable.toot);
                        break;
                    case 4:
                        binding.iconTwelve.setImageResource(R.drawable.tp0g);
                        break;
                    default:
                        binding.iconTwelve.setImageResource(R.drawable.tnp9);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.error("updateSignal", e);
        }
    }

    /**
     * Updates the network row. Type 0 shows the Wi-Fi icon for levels 0 to 3, type 1 shows the
     * operator name as text, and any other type hides both. Then airplane mode swaps iconTen in
     * for the cellular icon.
     */
    private void updateNetworkInfo(int type, int wifiLevel, String networkOperator, boolean airplaneModeOn) {
        try {
            // Type 0 hides the operator label, so the Wi-Fi icon and the text never show together.
            if (type == 0) {
                binding.iconThirteen.setVisibility(View.VISIBLE);
                binding.labelFour.setVisibility(View.GONE);
                if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                    // A wifiLevel outside 0 to 3 matches no case, and the icon keeps its previous
                    // image.
                    switch (wifiLevel) {
                        case 0:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_0_white);
                            break;
                        case 1:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_1_white);
                            break;
                        case 2:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_2_white);
                            break;
                        case 3:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_3_white);
                            break;
                    }
                } else {
                    switch (wifiLevel) {
                        case 0:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_0_black);
                            break;
                        case 1:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_1_black);
                            break;
                        case 2:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_2_black);
                            break;
                        case 3:
                            binding.iconThirteen.setImageResource(R.drawable.status_network_3_black);
                            break;
                    }
                }
            } else if (type == 1) {
                // For type 1, a null operator throws in equals. The catch logs it, and the
                // airplane-mode step below is skipped.
                binding.iconThirteen.setVisibility(View.GONE);
                // An empty operator name hides the label, the same rule refreshStatus uses for
                // labelFive.
                if (!networkOperator.equals("")) {
                    binding.labelFour.setVisibility(View.VISIBLE);
                    binding.labelFour.setText(networkOperator);
                } else {
                    binding.labelFour.setVisibility(View.GONE);
                }
            } else {
                // Any type other than 0 or 1 hides both the Wi-Fi icon and the operator label.
                binding.iconThirteen.setVisibility(View.GONE);
                binding.labelFour.setVisibility(View.GONE);
            }
            // In airplane mode iconTen replaces the signal icon, so only one of the two is visible.
            if (airplaneModeOn) {
                if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                    binding.iconTen.setImageResource(R.drawable.status_wifi_white);
                } else {
                    binding.iconTen.setImageResource(R.drawable.status_wifi_black);
                }
                binding.iconTen.setVisibility(View.VISIBLE);
                binding.iconTwelve.setVisibility(View.GONE);
            } else {
                binding.iconTen.setVisibility(View.GONE);
                binding.iconTwelve.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.error("tik tak CC", e);
        }
    }

    /**
     * Asks OverlayService to draw a dialog with a title and a message. The message has the
     * placeholder "xxxxxx" replaced by name. For example, "Rotation Settings" is put into the
     * message that asks for the settings grant.
     */
    private void showOverlayDialog(final String name) {
        // The action string and the key names "title" and "msg" must match what OverlayService
        // expects.
        OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG",
                new String[][]{
                        {"title", getContext().getString(R.string.overlay_dialog_title)},
                        {"msg", getContext().getString(R.string.overlay_dialog_msg).replace("xxxxxx", name)},
                });
    }

    /**
     * Flips the torch. The current state is queried first, then turned off or on, and the tile
     * changes to the new state on the UI thread. With no torch tile bound, it does nothing, even
     * though it is public.
     */
    public void toggleTorch() {
        if (ccTorch != null) {
            // FlashlightHelper reports the state through the callback, which may arrive on another
            // thread; the flip is posted to the UI thread.
            FlashlightHelper.queryTorchState(getContext(), new ThemeChangeListener() {
                // The icon shows the requested state right after the turn-on or turn-off call; it
                // is not read back.
                private void toggleTorchIcon(boolean torchOn) {
                    if (torchOn) {
                        FlashlightHelper.turnOffTorch(getContext());
                        ccTorch.setImageResource(R.drawable.itjar);
                        ccTorch.setBackgroundResource(R.drawable.w13v);
                    } else {
                        FlashlightHelper.turnOnTorch(getContext());
                        ccTorch.setImageResource(R.drawable.itly);
                        ccTorch.setBackgroundResource(R.drawable.w8rs);
                    }
                }

                @Override
                public void onTorchState(boolean torchOn) {
                    post(() -> toggleTorchIcon(torchOn));
                }
            });
        }
    }

    /**
     * Follows a drag that opens the panel from elsewhere. percent sets the panel's alpha, and
     * offset moves the blocks down from their hidden position at −notificationHeight. Once
     * translation reaches 0, the blocks expand; at or below controlCenterHeight −
     * notificationHeight, they shrink. For example, with notificationHeight 600 and
     * controlCenterHeight 200, an offset of 600 shows, an offset of 100 (translation −500) hides,
     * and an offset of 300 (translation −300) triggers neither.
     */
    public void onDragProgress(float percent, float offset) {
        // Alpha is taken as given; values outside 0 to 1 are not clamped here.
        setAlpha(percent);
        binding.rowOne.setTranslationY(-HomeTransitions.notificationHeight + offset);
        binding.iconFive.setTranslationY(-HomeTransitions.notificationHeight + offset);
        binding.iconFour.setTranslationY(-HomeTransitions.notificationHeight + offset);
        binding.toolbarLayout.setTranslationY(-HomeTransitions.notificationHeight + offset);
        // rowOne's translation stands for all four moved views, since they all get the same value.
        if (binding.rowOne.getTranslationY() >= 0) {
            animateShow();
        } else if (binding.rowOne.getTranslationY() <= HomeTransitions.controlCenterHeight - HomeTransitions.notificationHeight) {
            animateHide();
        }
    }

    /**
     * Queues the battery update on the UI thread, so any thread can call it.
     */
    public void updateBatteryAsync() {
        this.post(() -> updateBatteryInfo());
    }

    /**
     * Applies only the percent-label preference, without rereading the battery level.
     */
    public void updateBatteryPercentVisibility() {
        if (LauncherPrefs.getInstance().isShowBatteryPercent()) binding.labelThree.setVisibility(View.VISIBLE);
        else binding.labelThree.setVisibility(View.GONE);
    }

    /**
     * Uses Application's placeholderBitmap as the panel background, or a fixed drawable when that
     * bitmap is null or recycled. A recycled bitmap cannot be drawn, so this check prevents an
     * error at draw time.
     */
    private void updateBackground() {
        try {
            // The bitmap is read from Application each time, so a new bitmap there appears on the
            // next call.
            if (Application.getInstance2().placeholderBitmap == null || Application.getInstance2().placeholderBitmap.isRecycled()) {
                setBackgroundResource(R.drawable.wbrs);
            } else {
                setBackground(new BitmapDrawable(getResources(), Application.getInstance2().placeholderBitmap));
            }
        } catch (Exception e) {
            Logger.error("updateBG CC", e);
        }
    }

    /**
     * Queues the background change on the UI thread.
     */
    public void updateBackgroundAsync() {
        this.post(() -> updateBackground());
    }

    /**
     * Flips auto-rotate between 1 and 0. On Android 6 (M) and later, the WRITE_SETTINGS grant is
     * checked first, and without it a dialog is shown and the panel closes. After a successful
     * flip the panel stays open, and the icon follows the value read back.
     */
    public void toggleRotation() {
        try {
            // If the canWrite check throws, the exception is logged and the write is still tried
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(getContext())) {
                    showOverlayDialog("Rotation Settings");
                    setPanelVisible(false);
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error("changeRotationSettings", e);
        }

        try {
            // A missing setting reads as 0, so the first tap writes 1.
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0 ? 1 : 0);
            // Reading back means a write the system rejected leaves the icon on the old state.
            if (Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                binding.itemTwo.setImageResource(R.drawable.wle1);
                binding.itemTwo.setBackgroundResource(R.drawable.w13v);
            } else {
                binding.itemTwo.setImageResource(R.drawable.v3c3);
                binding.itemTwo.setBackgroundResource(R.drawable.w8rs);
            }
        } catch (Exception e) {
            Logger.error("ivRotation", e);
        }
    }

    /**
     * Queues the signal icon update on the UI thread.
     */
    public void updateSignalAsync() {
        this.post(() -> updateSignal());
    }

    /**
     * The public argument order (type, networkOperator, wifiLevel, airplaneModeOn) differs from
     * updateNetworkInfo's order (type, wifiLevel, networkOperator, airplaneModeOn). The lambda
     * swaps the arguments, so callers must use this order.
     */
    public void updateNetworkAsync(int type, String networkOperator, int wifiLevel, boolean airplaneModeOn) {
        this.post(() -> updateNetworkInfo(type, wifiLevel, networkOperator, airplaneModeOn));
    }

    /**
     * Sets both sliders from current system values. The volume bar comes from updateVolumeBar, and
     * the brightness fill comes from SCREEN_BRIGHTNESS on a 0 to 255 scale. The brightness icon
     * follows the same thirds as a drag. Any error, such as a LayoutParams of another type, is
     * logged, and the sliders stay as they were.
     */
    private void updateSliders() {
        try {
            updateVolumeBar();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.backgroundTwo.getLayoutParams();
            // A missing brightness setting reads as 0, which gives an empty fill.
            int curBrightnessValue = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
            // Values above 255 are clamped to a full fill. For example, on a 300 px slider a value
            // of 128 gives (int)(300 × 128 / 255) = 150, which falls in the middle third.
            int progress = (int) (binding.backgroundOne.getHeight() * (Math.min(curBrightnessValue, 255) / 255f));
            layoutParams.height = progress;
            binding.backgroundTwo.setLayoutParams(layoutParams);

            // These thresholds match the drag handler, so the icon does not change when a refresh
            // follows a drag.
            if (layoutParams.height <= binding.backgroundOne.getHeight() / 3f) {
                binding.iconView.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.wmqv));
            } else if (layoutParams.height <= binding.backgroundOne.getHeight() * 2f / 3f) {
                binding.iconView.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.wk4b));
            } else {
                binding.iconView.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.w0mg));
            }

        } catch (Exception ex) {
            Logger.error("update layout brighness, volume", ex);
        }
    }

    /**
     * Flips the ringer between silent and normal, then updates the icon and the volume bar. On
     * Android 7 (N) and later, switching to or from silent needs Do Not Disturb access. Without
     * it, a dialog is shown on the Home activity when one exists, and the panel closes either way.
     */
    private void toggleRingerMode() {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // isNotificationPolicyAccessGranted exists only from N, and setRingerMode into or out of
        // silent throws without that access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The dialog is built on Home because an AlertDialog needs an Activity context, and
            // this view's context is not one.
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                Home home = Home.instance;
                if (home != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(home);
                    builder.setTitle(getContext().getString(R.string.dialog_not_disturb_access_title));
                    builder.setMessage(getContext().getString(R.string.dialog_not_disturb_access_message));
                    builder.setNegativeButton(R.string.dialog_not_disturb_access_negative, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    });
                    builder.setPositiveButton(R.string.dialog_not_disturb_access_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(intent);
                            }
                        }
                    });
                    // Making the dialog not cancelable forces the user to pick one of the two
                    // buttons.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                // The panel closes even when Home is null and no dialog is shown.
                setPanelVisible(false);
                return;
            }
        }

        // A null AudioManager returns before any change, and the panel stays open.
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        // Vibrate counts as not silent, so a tap in vibrate mode switches to silent.
        am.setRingerMode(am.getRingerMode() == AudioManager.RINGER_MODE_SILENT ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
        // The icon follows the mode read back, so a rejected change shows no false state.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            binding.itemOne.setImageResource(R.drawable.v05b);
            binding.itemOne.setBackgroundResource(R.drawable.w8rs);
        } else {
            binding.itemOne.setImageResource(R.drawable.v7ui);
            binding.itemOne.setBackgroundResource(R.drawable.w13v);
        }
        // Silent mode changes the ring volume, so the bar is refreshed from the stream values.
        updateVolumeBar();
    }

    /**
     * Sets the volume fill from the music stream when music is playing, and from the ring stream
     * otherwise. fill = slider height × current / max. For example, ring volume 5 of 7 on a 280 px
     * slider gives 200. Unlike most methods here it has no try, so a null AudioManager throws to
     * the caller.
     */
    final void updateVolumeBar() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.backgroundSeven.getLayoutParams();
        // This is the same choice of stream that applyVolume makes, so the bar shows the stream a
        // drag will change.
        if (am.isMusicActive()) {
            layoutParams.height = (int) (binding.backgroundSix.getHeight() * ((float) am.getStreamVolume(AudioManager.STREAM_MUSIC) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
        } else {
            layoutParams.height = (int) (binding.backgroundSix.getHeight() * ((float) am.getStreamVolume(AudioManager.STREAM_RING) / am.getStreamMaxVolume(AudioManager.STREAM_RING)));
        }
        binding.backgroundSeven.setLayoutParams(layoutParams);

        // A fill of 0 gets the muted icon. Above that, the icon changes at one third and two
        // thirds of the slider's height, matching the drag handler.
        if (layoutParams.height == 0) {
            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.wonu));
        } else if (layoutParams.height <= binding.backgroundSix.getHeight() / 3f) {
            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.cc_volume_low));
        } else if (layoutParams.height <= binding.backgroundSix.getHeight() * 2f / 3f) {
            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.cc_volume_medium));
        } else {
            binding.iconSix.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.cc_volume_high));
        }
    }

    /**
     * Opens or closes the panel with animations. Opening is skipped when the control center is
     * turned off in preferences; it fades alpha to 1, expands the blocks and moves them to
     * translation 0. Opening never changes visibility itself. Closing returns early if the view is
     * already GONE; otherwise it shrinks the blocks, moves them back up and fades out. It then
     * sets GONE and tells Home that the panel closed.
     */
    public void setPanelVisible(boolean isOpen) {
        if (isOpen) {
            // The preference check happens before any animation, so a turned-off control center
            // stays exactly as it was.
            if (!LauncherPrefs.getInstance().isControlCenterEnabled()) return;
            animateShow();
            // setStartDelay(0) clears the 120 ms delay that a close left on this view's animator,
            // because ViewPropertyAnimator keeps the delay between uses.
            animate().alpha(1f).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            }).start();
            // The four moved views have no duration set, so they use the animator's default
            // duration, not animDuration.
            binding.rowOne.animate().translationY(0).setListener(null).start();
            binding.iconFive.animate().translationY(0).setListener(null).start();
            binding.iconFour.animate().translationY(0).setListener(null).start();
            binding.toolbarLayout.animate().translationY(0).setListener(null).start();
        } else {
            // This check makes repeated close calls cheap and keeps onControlCenterClosed from
            // firing for a panel that is already closed.
            if (getVisibility() == View.GONE) return;
            animateHide();
            // The fade waits 120 ms, so the shrink of the blocks starts before the panel begins to
            // fade.
            animate().alpha(0).setStartDelay(120).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE is set only when the fade ends, and setVisibility(GONE) does not start
                    // a refresh.
                    setVisibility(View.GONE);
                    Home home = Home.instance;
                    if (home != null) {
                        home.onControlCenterClosed();
                    }
                }
            }).start();
            // The blocks go back to −notificationHeight, the same start position that finishSetup
            // and onDragProgress use.
            binding.rowOne.animate().translationY(-HomeTransitions.notificationHeight).setListener(null).start();
            binding.iconFive.animate().translationY(-HomeTransitions.notificationHeight).setListener(null).start();
            binding.iconFour.animate().translationY(-HomeTransitions.notificationHeight).setListener(null).start();
            binding.toolbarLayout.animate().translationY(-HomeTransitions.notificationHeight).setListener(null).start();
        }
    }

    /**
     * Opens the first help page from the cast dialog through ViewUtils.openUrl.
     */
    private void onTvHelpClick(View v) {
        ViewUtils.openUrl(getContext(), "https://support.google.com/androidtv/answer/9397760");
    }

    /**
     * Opens the second help page from the cast dialog.
     */
    private void onChromecastHelpClick(View v) {
        ViewUtils.openUrl(getContext(), "https://support.google.com/chromecast/answer/6006232");
    }

    /**
     * Closes the dialog, then tries the Wi-Fi display screen and then the cast settings screen.
     * Each start has its own try, so a missing handler for one does not stop the other. When both
     * exist, the second opens on top.
     */
    private void onCastDialogConfirm(AlertDialog dialog, View v) {
        dialog.dismiss();
        try {
            // This action is tried first, without a resolveActivity check; an
            // ActivityNotFoundException is ignored.
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception ignore) {
        }
        // The cast settings action is tried second, and its failure is logged.
        try {
            Intent intent = new Intent("android.settings.CAST_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error("ivCast 1", e);
        }
    }

    /**
     * The same as onCastDialogConfirm, but it also increments the hint counter, so the dialog
     * stops appearing once isSearchHintPending turns false.
     */
    private void onCastDialogOpenSettings(AlertDialog dialog, View v) {
        dialog.dismiss();
        // The counter is incremented before the starts, so it is recorded even if both starts
        // fail.
        LauncherPrefs.getInstance().incrementSearchHint();
        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception ignore) {
        }
        try {
            Intent intent = new Intent("android.settings.CAST_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error("ivCast 1", e);
        }
    }

    /**
     * Closes the panel and opens cast settings. While the hint is pending and Home is showing, an
     * explanatory dialog comes first, and its buttons go on to the settings screens. Otherwise the
     * Wi-Fi display screen and the cast settings screen are started directly, each in its own try.
     */
    private void openCastSettings() {
        setPanelVisible(false);
        // The dialog needs an Activity context, so it appears only when Home exists and is not
        // paused.
        if (LauncherPrefs.getInstance().isSearchHintPending() && Home.instance != null && !Home.instance.isPaused) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Home.instance);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.dialog_cast, null);
            alertDialogBuilder.setView(dialogView);
            AlertDialog dialog = alertDialogBuilder.create();
            dialog.show();

            TextViewExt tvTvHelp = dialogView.findViewById(R.id.tv_hotline);
            TextViewExt tvChromecastHelp = dialogView.findViewById(R.id.tv_chromecast_help);

            // Each help text is wrapped whole in a URLSpan, and its click listener opens the same
            // address through ViewUtils.openUrl.
            SpannableString content = new SpannableString(getContext().getString(R.string.androidTV_link));
            content.setSpan(new URLSpan("https://support.google.com/androidtv/answer/9397760"), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTvHelp.setText(content);
            tvTvHelp.setOnClickListener(v -> onTvHelpClick(v));

            SpannableString contentChromecast = new SpannableString(getContext().getString(R.string.chromecast_link));
            contentChromecast.setSpan(new URLSpan("https://support.google.com/chromecast/answer/6006232"), 0, contentChromecast.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvChromecastHelp.setText(contentChromecast);
            tvChromecastHelp.setOnClickListener(v -> onChromecastHelpClick(v));

            // Both buttons lead to the settings screens; only the second one counts the hint as
            // seen.
            dialogView.findViewById(R.id.bt_dialog_ok).setOnClickListener(v -> onCastDialogConfirm(dialog, v));
            dialogView.findViewById(R.id.bt_dialog_cancel).setOnClickListener(v -> onCastDialogOpenSettings(dialog, v));
        } else {
            // This path has the same two tries as the dialog buttons, without the dialog.
            try {
                Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception ignore) {
            }
            try {
                Intent intent = new Intent("android.settings.CAST_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                Logger.error("ivCast 1", e);
            }
        }
    }

    /**
     * Colours the status-bar labels for the wallpaper: white with an untinted battery icon on a
     * dark wallpaper, and a dark colour tint on the labels and the battery icon otherwise.
     */
    private void refreshDarkTheme() {
        try {
            // The wallpaper flag is read each time, so a change in brightness applies on the next
            // call.
            if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                binding.labelThree.setTextColor(Color.WHITE);
                binding.labelFour.setTextColor(Color.WHITE);
                binding.labelFive.setTextColor(Color.WHITE);
                binding.iconEleven.clearColorFilter();
            } else {
                binding.labelThree.setTextColor(ContextCompat.getColor(getContext(), R.color.nutri_black));
                binding.labelFour.setTextColor(ContextCompat.getColor(getContext(), R.color.nutri_black));
                binding.labelFive.setTextColor(ContextCompat.getColor(getContext(), R.color.nutri_black));
                binding.iconEleven.setColorFilter(ContextCompat.getColor(getContext(), R.color.nutri_black));
            }
        } catch (Exception e) {
            Logger.error("changeDarkLight", e);
        }
    }

    /**
     * Queues the label colouring on the UI thread.
     */
    public void refreshThemeAsync() {
        this.post(() -> refreshDarkTheme());
    }

    /**
     * Removes this view from the window and sets windowManager to null. The service is fetched
     * again when windowManager is already null, so a second call still tries the removal. Errors,
     * such as the view not being attached, are ignored.
     */
    public void detachWindow() {
        try {
            // getSystemService is looked up here because an earlier detach leaves the field null.
            if (windowManager == null) windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(this);
            windowManager = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * May return null when no configured slot carries the recorder type.
     */
    public CCItemDb getCcRecorder() {
        return ccRecorder;
    }

    /**
     * Leaving the window also runs detachWindow, so the removal is tried whichever way the view
     * gets detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachWindow();
    }

    /**
     * Focus changes reapply fullscreen through the same posted path as system UI changes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        refreshHomeBar();
    }

    /**
     * Every change to VISIBLE runs refreshStatus. GONE and INVISIBLE do not, so the hidden states
     * set in finishSetup, rebuildWindow and the close animation do no refresh.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // refreshStatus runs after the visibility change, so delayed work such as updateSliders
        // runs against a view that can be laid out.
        if (visibility == View.VISIBLE) refreshStatus();
    }

    /**
     * The cast button's handler, kept as a method reference.
     */
    private void onCastClick(View v) {
        openCastSettings();
    }

    /**
     * Flips the dark-mode preference and posts an ActionEvent on the default EventBus, so
     * subscribers elsewhere can react. The tile and status message then follow the preference read
     * back after the write.
     */
    private void onDarkModeClick(View v) {
        LauncherPrefs.getInstance().setDarkModeEnabled(!LauncherPrefs.getInstance().isDarkMode());
        // The event is posted before the tile updates, so subscribers may react while the tile
        // still shows the old state.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent("action_change_darkmode"));
        // Reading the preference again, instead of using the flipped value, keeps the tile in line
        // with what was actually stored.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            ccDarkMode.setImageResource(R.drawable.yp5i);
            ccDarkMode.setBackgroundResource(R.drawable.w8rs);
            showStatusText(getResources().getString(R.string.dark_mode_on));
        } else {
            ccDarkMode.setImageResource(R.drawable.y6iv);
            ccDarkMode.setBackgroundResource(R.drawable.w13v);
            showStatusText(getResources().getString(R.string.dark_mode_off));
        }
    }

    /**
     * Asks Home's homeRotation to rotate the desktop. On success the panel closes; otherwise a
     * rotate message is shown. Nothing happens when Home or its binding is null.
     */
    private void onExtraItemClick(View v) {
        Home home = Home.instance;
        if (home != null) {
            HomeBinding homeBinding = home.binding;
            if (homeBinding != null) {
                // tryRotate's boolean result decides whether to close the panel or show the
                // message.
                if (homeBinding.homeRotation.tryRotate()) {
                    setPanelVisible(false);
                } else showStatusText(getResources().getString(R.string.rotate_desktop));
            }
        }
    }

    /**
     * Shows a short message in labelSeven. The text changes at once. A fade-in starts only when
     * the label is fully transparent, and its end schedules the fade-out 3 s later. While the
     * label is visible, new text only replaces the old and does not restart the 3 s timer.
     */
    private void showStatusText(String text) {
        binding.labelSeven.setText(text);
        // Alpha exactly 0 means the label is hidden. A label fading in or out keeps its current
        // animation, and the new text appears in it.
        if (binding.labelSeven.getAlpha() == 0) {
            binding.labelSeven.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (binding == null) return;
                    binding.labelSeven.removeCallbacks(hideTextTask);
                    // Any earlier hide task is removed first, so only one fade-out is ever
                    // pending.
                    binding.labelSeven.postDelayed(hideTextTask, 3000);
                }
            }).start();
        }
    }

    /**
     * Raw screen Y of the last ACTION_DOWN on the panel background. Move events measure the drag
     * from here.
     */
    private float dragStartY;

    /**
     * Handles touches that no child consumed. Dragging moves the blocks by the drag distance, sets
     * alpha from it and expands or shrinks the blocks. Lifting or cancelling always closes the
     * panel, so even a plain tap on empty space closes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction without masking compares the whole value, so pointer events with an index do
        // not match these cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Lưu trữ vị trí y bắt đầu kéo
                dragStartY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Di chuyển phần tử theo hướng từ trên xuống khi người dùng kéo
                float newY = event.getRawY() - dragStartY;
                // The blocks are moved by the raw drag distance, not offset from
                // −notificationHeight as in onDragProgress. Dragging up by any amount moves them
                // up from where they rest.
                binding.rowOne.setTranslationY(newY);
                binding.iconFive.setTranslationY(newY);
                binding.iconFour.setTranslationY(newY);
                binding.toolbarLayout.setTranslationY(newY);
                // These thresholds are the same ones onDragProgress uses, applied to the drag
                // distance.
                if (newY >= 0) {
                    animateShow();
                } else if (newY <= HomeTransitions.controlCenterHeight - HomeTransitions.notificationHeight) {
                    animateHide();
                }

                // Alpha is 1 at or below a drag of controlCenterHeight − notificationHeight
                // upward, and 0 at or beyond notificationHeight upward.
                if (newY >= HomeTransitions.controlCenterHeight - HomeTransitions.notificationHeight) {
                    setAlpha(1);
                } else if (newY <= -HomeTransitions.notificationHeight) {
                    setAlpha(0);
                } else {
                    // Linear between the two limits. For example, with notificationHeight 600 and
                    // controlCenterHeight 200, newY = −500 gives 1 − (−500 + 600 − 200) / (−200) =
                    // 0.5.
                    setAlpha(1 - (newY + HomeTransitions.notificationHeight - HomeTransitions.controlCenterHeight) / (-HomeTransitions.controlCenterHeight));
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Both cases close the panel, even after a drag downward. The close animation then
                // takes the blocks back to the hidden position.
                setPanelVisible(false);
        }
        return true; // Trả về true để cho phép xử lý kéo widget
    }

}
