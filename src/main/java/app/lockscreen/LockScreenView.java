/*
 * Runs a full-screen lock overlay: a notification list, status icons, two hold buttons, a
 * wallpaper with a blurred copy, and PIN, pattern or fingerprint entry. The constructor's init
 * inflates the binding and wires the listeners. Callers then push changes through the public
 * methods, which post UI work to the view or load data on BackgroundExecutor. An upward drag on
 * divider4 either slides the whole view away and calls unLock, or, when a PIN or pattern is set,
 * fades the code panel in; hideLockScreen makes the same choice without a drag. Notification blur
 * views share the blurred bitmap and are refreshed before each frame.
 */
package app.lockscreen;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.BlurViewNotification;

import app.adapter.NotificationActionListener;
import app.adapter.NotificationAdapter;
import app.base.BaseApplication;
import app.binding.LockScreenBinding;
import app.capture.HomeTransitions;
import app.core.AppLauncher;
import core.FingerprintAuthHelper;
import app.core.FlashlightHelper;
import app.core.GridSpacingDecoration;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import core.SwipeCallback;
import app.core.ThemeChangeListener;
import app.overlay.view.ActionCallback;
import app.overlay.view.IntCallback;
import app.overlay.view.TextCallback;
import app.overlay.view.UnlockCallback;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import com.andrognito.patternlockview.utils.PatternLockUtils;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import animator.BouncyItemAnimator;
import animator.FadeItemAnimator;

import java.io.File;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class LockScreenView extends FrameLayout {

    /**
     * Feeds swipeMenuList. updateAdapter swaps its items list as a whole, while clearNotifications
     * empties it in place.
     */
    public NotificationAdapter adapter                = null;
    /**
     * Change caches for loadWallpaper: the byte size of the last decoded lock wallpaper file and
     * the home wallpaper file name without .jpg. A match skips decoding, and
     * loadWallpaperIfPermitted resets both to force a reload.
     */
    private long               lastWallpaperSize      = 0;
    private String             lastWallpaperName      = "";
    /**
     * Kept so that dispatchTouchEvent can check whether the list is scrolled to its first item.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set once in init and read by LockFingerprintCallback; most methods here use it without a
     * null check.
     */
    LockScreenBinding binding;
    /**
     * Receives unLock from the PIN keyboard, the pattern view, the fingerprint callback and the
     * slide-up release. It may be null, and each caller checks it first.
     */
    UnlockCallback lockListener;
    /**
     * Built in the constructor, added in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Shared by the flashlight and camera buttons. ACTION_DOWN stores the icon's animator here,
     * and the ACTION_UP and ACTION_CANCEL branches reuse it.
     */
    private ViewPropertyAnimator pressAnimator;
    /**
     * Either a quarter-screen blur of the lock wallpaper or the app placeholder bitmap, and it is
     * handed to every blur view. While it is null the pre-draw refresh does nothing.
     */
    private Bitmap blurredWallpaper;
    /**
     * createKey sets keyStore, initCipher sets cipher, and startFingerprint sets
     * cancellationSignal, which cancelFingerprint cancels and clears.
     */
    private KeyStore keyStore;
    private Cipher cipher;
    private CancellationSignal cancellationSignal;
    /**
     * Grouped active notifications, minus the up to three entries that showCollapsedNotifications
     * has moved into the collapsed stack view.
     */
    private ArrayList<SbnExtNew> notifications = new ArrayList<>();
    /**
     * True only after startAuth has been called. onWindowFocusChanged reads it to avoid starting a
     * second session.
     */
    private boolean fingerprintActive = false;
    /**
     * Start of the divider4 drag. On release touchStartTime is overwritten with the gesture's
     * duration in ms.
     */
    private float touchStartY;
    private long touchStartTime;
    /**
     * Mode of the current drag: true slides the whole view, false fades in the code panel.
     * ACTION_DOWN and hideLockScreen choose it.
     */
    private boolean isSlideUp = true;
    /**
     * Set false for a slide-up drag, so the pre-draw blur refresh pauses, and set true again when
     * the settle animation ends.
     */
    private boolean blurEnabled;

    /**
     * Sets blurEnabled and builds the pre-draw listener before init inflates the layout and wires
     * every listener. The listener only takes effect once onAttachedToWindow registers it.
     */
    public LockScreenView(Context context, UnlockCallback callback) {
        super(context);
        blurEnabled = true;
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before each frame while registered. Blur views are refreshed only when blur
                // is on, the view is shown and a blurred bitmap exists, so nothing happens before
                // the first wallpaper load or during a slide-up drag.
                if (blurEnabled) {
                    if (isShown()) {
                        if (blurredWallpaper != null) {
                            ArrayList<BlurViewNotification> listBlur = getListBlur();
                            for (BlurViewNotification viewParent : listBlur) {
                                viewParent.refreshBlur(false, blurredWallpaper);
                            }
                        }
                    }
                }
                // Returning true lets the frame draw.
                return true;
            }
        };
        lockListener = callback;
        init();
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the key stored under
     * the alias that createKey uses. It reads keyStore, so createKey must run first. Any failure,
     * including a null keyStore, is logged and returns false, which startFingerprint treats as no
     * fingerprint.
     */
    @TargetApi(23)
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // load(null) opens the Android keystore, which needs no file or password.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("vm launcher", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception ex) {
            Logger.error("cipherInit: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Posting applies the flags after the current event has been handled. This method runs on
     * every system UI visibility change and every focus change, so the immersive flags are set
     * again each time.
     */
    private void scheduleSystemUiHide() {
        try {
            post(() -> hideSystemUi());
        } catch (Exception ignored) {
        }
    }

    /**
     * Generates a new AES key in AndroidKeyStore under the alias initCipher loads. The key is
     * limited to CBC with PKCS7 padding and requires user authentication, which ties it to the
     * fingerprint prompt. It also sets keyStore for initCipher, runs on every startFingerprint
     * call, and logs any failure before returning false.
     */
    @TargetApi(23)
    private boolean createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder("vm launcher", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
            return true;
        } catch (Exception e) {
            Logger.error("generateKey: " + e.getMessage());
            return false;
        }
    }

    /**
     * Rebuilds notifications from the listener service's active notifications, grouped by
     * NotificationAdapter. topLayout shows only while showSearchBox is on and at least one entry
     * exists. Returns early, leaving everything as it was, while the service is absent. An
     * exception during reading leaves the list cleared or partly filled and is not reported.
     */
    private void refreshNotifications() {
        if (NotificationServiceCustom.myService == null) {
            return;
        }
        try {
            notifications.clear();
            StatusBarNotification[] activeNotifications = NotificationServiceCustom.myService.getActiveNotifications();
            if (activeNotifications != null && activeNotifications.length > 0) {
                notifications.addAll(NotificationAdapter.groupNotifications(activeNotifications));
            }
        } catch (Exception e) {
        }
        if (!LauncherPrefs.getInstance().isShowSearchBox() || notifications.size() <= 0) {
            binding.topLayout.setVisibility(View.GONE);
        } else {
            // One second later the first three entries move to the collapsed stack. Every call
            // with a non-empty list schedules another such move.
            postDelayed( () -> showCollapsedNotifications(), 1000);
            binding.topLayout.setVisibility(View.VISIBLE);
            // Tapping topLayout turns showSearchBox off, so later refreshes keep topLayout hidden.
            binding.topLayout.setOnClickListener(view -> onClearAllClicked(view));
        }
    }

    /**
     * true selects BouncyItemAnimator, whose add takes twice animDelay; false selects
     * FadeItemAnimator, with all four durations equal to animDelay. For example, an animDelay of
     * 150 gives a 300 ms add with the bouncy animator. If the current animator already has the
     * wanted class it is kept, and its durations are not set again.
     */
    private void applyItemAnimator(boolean iosMode) {
        if (iosMode) {
            if (binding.swipeMenuList.getItemAnimator() instanceof BouncyItemAnimator) {
                return;
            }
            binding.swipeMenuList.setItemAnimator(new BouncyItemAnimator());
            binding.swipeMenuList.getItemAnimator().setAddDuration(NotificationAdapter.animDelay * 2L);
            binding.swipeMenuList.getItemAnimator().setRemoveDuration(NotificationAdapter.animDelay);
            binding.swipeMenuList.getItemAnimator().setMoveDuration(NotificationAdapter.animDelay);
            binding.swipeMenuList.getItemAnimator().setChangeDuration(NotificationAdapter.animDelay);
        } else {
            if (binding.swipeMenuList.getItemAnimator() instanceof FadeItemAnimator) {
                return;
            }
            binding.swipeMenuList.setItemAnimator(new FadeItemAnimator());
            binding.swipeMenuList.getItemAnimator().setAddDuration(NotificationAdapter.animDelay);
            binding.swipeMenuList.getItemAnimator().setRemoveDuration(NotificationAdapter.animDelay);
            binding.swipeMenuList.getItemAnimator().setMoveDuration(NotificationAdapter.animDelay);
            binding.swipeMenuList.getItemAnimator().setChangeDuration(NotificationAdapter.animDelay);
        }
    }

    /**
     * Called once from the constructor. It builds the view tree and registers every listener, then
     * prepares the code panel, the bottom panel offset and the first notification load.
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LockScreenBinding.inflate(layoutInflater);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // With the custom style flag the pattern view becomes a square whose side is
        // keyboard_item_width.
        if (getResources().getBoolean(R.bool.config_custom_style)) {
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.patternLockView.getLayoutParams();
            layoutParams2.width = getResources().getDimensionPixelSize(R.dimen.keyboard_item_width);
            layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.keyboard_item_width);
            binding.patternLockView.setLayoutParams(layoutParams2);
        }

        // labelText2 restores the initial lock state and drops a pending camera launch.
        binding.labelText2.setOnClickListener(view -> onLockTap(view));

        adapter = new NotificationAdapter(getContext(), new NotificationActionListener() {
            @Override
            public void onNotificationClick(StatusBarNotification sbn) {
                // Sends the content intent when there is one, then hides the lock view and
                // dismisses the notification through the listener service. If send or cancel
                // throws, the remaining steps are skipped and only a log entry is written.
                try {
                    if (sbn.getNotification().contentIntent != null) {
                        PendingIntent intent = sbn.getNotification().contentIntent;
                        intent.send();
                    }
                    hideLockScreen();
                    NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                } catch (Exception ex) {
                    Logger.error("send pending intent " + ex.getMessage());
                }
            }

            @Override
            public void onNotificationRemoved() {
                // After a swipe removal the list switches to the fade animator.
                applyItemAnimator(false);
            }

            @Override
            public void onNotificationSettings(StatusBarNotification sbn) {
                // Both branches open the per-app notification settings. From Android O the package
                // goes in the platform extra; before that it goes in the app_package and app_uid
                // extras.
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, sbn.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", sbn.getPackageName());
                    intent.putExtra("app_uid", sbn.getUserId());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity starts only if one resolves the intent, which avoids
                // ActivityNotFoundException. The lock view is hidden in either case.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }

                hideLockScreen();
            }
        }, false);
        // The adapter reports a top margin, which is passed on to the collapsed stack view.
        adapter.setMpListener(new IntCallback() {
            @Override
            public void onValue(int topMargin) {
                binding.lockScreenView.setTopMargin(topMargin);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        binding.swipeMenuList.setLayoutManager(layoutManager);
        binding.swipeMenuList.setHasFixedSize(false);
        binding.swipeMenuList.setAdapter(adapter);
        // ItemTouchHelper drives SwipeCallback, which acts on the adapter when a list item is
        // swiped.
        SwipeCallback swipeCallback = new SwipeCallback(adapter);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.swipeMenuList);
        // With a custom icon pack, item spacing uses the theme's notification top and bottom
        // margins; otherwise GridSpacingDecoration derives it from the context.
        if (IconPackManager.get().customIconPack()) {
            binding.swipeMenuList.addItemDecoration(new GridSpacingDecoration(IconPackManager.get().themeConfig.notification.getItem_margin_top(), IconPackManager.get().themeConfig.notification.getItem_margin_bottom()));
        } else {
            binding.swipeMenuList.addItemDecoration(new GridSpacingDecoration(getContext()));
        }

        // The entered code is compared with the stored LauncherPrefs.getLockPasscode() value. A
        // match gives a 100 ms vibration and an unlock. A mismatch gives a 400 ms vibration, the
        // error state and the try_again message.
        binding.pinKeyboard.setKeyBoardPINListener(new TextCallback() {
            @Override
            public void onText(String text) {
                // equals is called on the entered text, so a null stored passcode always counts as
                // a mismatch.
                if (text.equals(LauncherPrefs.getInstance().getLockPasscode())) {
                    ViewUtils.vibrate(getContext(), 100);
                    binding.pinKeyboard.showError(false);
                    Logger.debug("onDone keyboard");
                    if (lockListener != null) {
                        lockListener.unLock();
                    }
                } else {
                    ViewUtils.vibrate(getContext(), 400);
                    binding.pinKeyboard.showError(true);
                    binding.pinKeyboard.setMsg(getContext().getString(R.string.try_again));
                    // labelText5, which the fingerprint callbacks also write to, is emptied on a
                    // wrong PIN.
                    binding.labelText5.setText("");
                }
            }
        });

        binding.patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // PatternLockUtils turns the drawn dots into a string, which is compared with the
                // same stored passcode the PIN keyboard uses. A match clears the pattern before
                // unlocking. A mismatch keeps the dots, sets view mode 2 and shows pattern_wrong.
                if (PatternLockUtils.patternToString(binding.patternLockView, pattern).equals(LauncherPrefs.getInstance().getLockPasscode())) {
                    ViewUtils.vibrate(getContext(), 100);
                    binding.patternLockView.clearPattern();
                    Logger.debug("onComplete pattern");
                    if (lockListener != null) {
                        lockListener.unLock();
                    }
                } else {
                    ViewUtils.vibrate(getContext(), 400);
                    binding.patternLockView.setViewMode(2);
                    binding.labelText5.setText(getContext().getString(R.string.pattern_wrong));
                }
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> list) {

            }

            @Override
            public void onCleared() {

            }
        });

        // processSwipe returns true unless it throws, so divider4 keeps the whole gesture.
        binding.divider4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return processSwipe(event);
            }
        });

        // Flashlight button. ACTION_DOWN grows the icon to 1.1x over 240 ms, and holding until
        // that ends toggles the torch. ACTION_UP or ACTION_CANCEL before then cancels the
        // grow and shrinks the icon back in 120 ms.
        binding.iconImage5.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                if (eventAction != MotionEvent.ACTION_DOWN) {
                    if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                        // pressAnimator must already hold the animator from ACTION_DOWN. The
                        // listener is swapped before cancel(), so an early release reports to this
                        // tip listener instead of the one that toggles the torch. After the cancel
                        // the icon shrinks back with no listener attached.
                        pressAnimator.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationCancel(Animator animator) {
                                if (LauncherPrefs.getInstance().isLaunchTipAllowed()) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.can_hold), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                            }
                        });
                        pressAnimator.cancel();
                        pressAnimator.setListener(null).scaleX(1f).scaleY(1f).setDuration(120L).start();
                    }
                } else {
                    // Each press stores this icon's animator so that the release branch can cancel
                    // it.
                    pressAnimator = binding.iconImage5.animate();
                    pressAnimator.scaleX(1.1f).scaleY(1.1f).setDuration(240L).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (LauncherPrefs.getInstance().isSwipeHintAllowed()) {
                                Toast.makeText(getContext(), getContext().getString(R.string.can_hold), Toast.LENGTH_SHORT).show();
                            }
                            // A completed hold vibrates for 60 ms and shrinks the icon back before
                            // the torch is toggled.
                            ViewUtils.vibrate(getContext(), 60);
                            pressAnimator.setListener(null).scaleX(1f).scaleY(1f).setDuration(120).start();
                            // The torch state arrives through onTorchState and is flipped on the UI
                            // thread: a torch that is off turns on with the open icon, one that is
                            // on turns off with the close icon.
                            FlashlightHelper.queryTorchState(getContext(), new ThemeChangeListener() {
                                private void applyTorchState(boolean isTorchEnabled) {
                                    if (isTorchEnabled) {
                                        FlashlightHelper.turnOnTorch(getContext());
                                        binding.iconImage5.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_flashlight_open_notify));
                                    } else {
                                        FlashlightHelper.turnOffTorch(getContext());
                                        binding.iconImage5.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_flashlight_close_notify));
                                    }
                                }

                                @Override
                                public void onTorchState(final boolean isTorchEnabled) {
                                    post(() -> applyTorchState(!isTorchEnabled));
                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }
                    }).start();
                }
                return true;
            }
        });

        // Same press-and-hold handling as the flashlight button, using the can_hold_2 tip, but a
        // completed hold leads to the camera instead.
        binding.iconImage4.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                int eventAction = event.getAction();
                if (eventAction != MotionEvent.ACTION_DOWN) {
                    if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                        pressAnimator.setListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animation) {
                                if (LauncherPrefs.getInstance().isLaunchTipAllowed()) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.can_hold_2), Toast.LENGTH_SHORT).show();
                                }
                            }

                            public void onAnimationEnd(Animator animation) {
                            }

                            public void onAnimationRepeat(Animator animation) {
                            }

                            public void onAnimationStart(Animator animation) {
                            }
                        });
                        pressAnimator.cancel();
                        pressAnimator.setListener(null).scaleX(1.0f).scaleY(1.0f).setDuration(120).start();
                    }

                } else {
                    pressAnimator = binding.iconImage4.animate();
                    pressAnimator.scaleX(1.1f).scaleY(1.1f).setDuration(240).setListener(new Animator.AnimatorListener() {
                        public void onAnimationCancel(Animator animation) {
                        }

                        public void onAnimationEnd(Animator animation) {
                            try {
                                if (LauncherPrefs.getInstance().isSwipeHintAllowed()) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.can_hold_2), Toast.LENGTH_SHORT).show();
                                }
                                ViewUtils.vibrate(getContext(), 60);
                                pressAnimator.setListener(null).scaleX(1.0f).scaleY(1.0f).setDuration(120).start();
                                // With a lock code enabled and stored, the camera is only marked
                                // as pending and hideLockScreen then brings up the code panel.
                                // Otherwise the camera opens at once. onLockTap clears the pending
                                // mark. An exception in any step skips the rest and is logged.
                                if (LauncherPrefs.getInstance().isLockCodeEnabled()
                                        && !LauncherPrefs.getInstance().getLockPasscode().isEmpty()) {
                                    OverlayService.overlayService.isWaittingCamera = true;
                                } else {
                                    OverlayService.overlayService.openCamera();
                                }
                                hideLockScreen();
                            } catch (Exception e) {
                                Logger.logException("camera open lockscreen", e);
                            }
                        }

                        public void onAnimationRepeat(Animator animation) {
                        }

                        public void onAnimationStart(Animator animation) {
                        }
                    }).start();
                }
                return true;
            }
        });


        // Each system UI visibility change reapplies the immersive flags on the next message.
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                scheduleSystemUiHide();
            }
        });

        // When the collapsed stack view reports its action, the list switches to the bouncy
        // animator and reloads on the background executor.
        binding.lockScreenView.setLockScreenExtListener(new ActionCallback() {
            @Override
            public void onAction() {
                applyItemAnimator(true);
                refreshNotificationsAsync();
            }
        });

        // The margin is the left cutout inset in px plus 5 dp. For example, 40 + 15 px at 3x
        // density gives a 55 px left margin.
        if (LauncherPrefs.getInstance().getCutoutLeftInset() > 0) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.labelText6.getLayoutParams();
            layoutParams1.leftMargin = LauncherPrefs.getInstance().getCutoutLeftInset() + ViewUtils.dpToPx(getContext(), 5);
            binding.labelText6.setLayoutParams(layoutParams1);
        }

        // Same rule applied to the right margin of bottomLayout, using the right cutout inset.
        if (LauncherPrefs.getInstance().getCutoutRightInset() > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
            layoutParams.rightMargin = LauncherPrefs.getInstance().getCutoutRightInset() + ViewUtils.dpToPx(getContext(), 5);
            binding.bottomLayout.setLayoutParams(layoutParams);
        }


        // With a custom icon pack, both button icons come from the theme.
        if (IconPackManager.get().customIconPack()) {
            binding.iconImage5.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_flashlight_open_notify));
            binding.iconImage4.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_camera_open_notify));
        }

        // Sets up the code panel for the stored code type before the first display.
        refreshCodeScreen();

        // The path image's width is the device's real short side divided by path_scale. For
        // example, 1080 px with a scale of 4 gives 270 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.iconImage9.getLayoutParams();
        layoutParams.width = BaseApplication.getInstance().getRealShortSide() / getResources().getInteger(R.integer.path_scale);
        binding.iconImage9.setLayoutParams(layoutParams);
        binding.iconImage9.setImageResource(R.drawable.home_path_mask);
        // Posted rather than called inline: hideBottomPanel uses containerLayout's height, which
        // is 0 until a layout pass has run.
        post(() -> hideBottomPanel());
        // First notification load, which also sets the visibility of topLayout.
        refreshNotifications();
    }

    /**
     * Hides the status and navigation bars and lays the view out as if they were absent.
     * IMMERSIVE_STICKY lets an edge swipe show the bars briefly without clearing these flags.
     */
    private void hideSystemUi() {
        int desiredFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        setSystemUiVisibility(desiredFlags);
    }

    /**
     * Runs on the UI thread. The adapter keeps the passed list object itself, and the whole list
     * is reported changed, as its length may differ.
     */
    private void updateAdapter(ArrayList<SbnExtNew> list) {
        try {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logException("notify ls", e);
        }
    }

    /**
     * Runs on BackgroundExecutor through refreshNotificationsAsync and does nothing while the
     * listener service is absent. It builds a fresh list: the collapsed stack's entries first,
     * then, if any remain, a TITLE_OLD header followed by the rest. For example, 3 collapsed and 2
     * remaining entries give 3 + 1 + 2 = 6 items. The adapter swap is posted to the UI thread.
     */
    private void loadNotifications() {
        if (NotificationServiceCustom.myService == null) {
            Logger.debug("NotificationServiceCustom null");
            return;
        }
        try {
            ArrayList<SbnExtNew> list = new ArrayList<>();
            list.addAll(binding.lockScreenView.notifications);
            if (notifications.size() > 0) {
                list.add(new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_OLD));
                list.addAll(notifications);
            }
            post(() -> updateAdapter(list));
        } catch (Throwable th) {
            Logger.logThrowable("init notification ls", th);
        }
    }

    /**
     * Replaces the collapsed stack's list with the first three entries, or fewer when fewer exist,
     * and removes them from notifications so they are not listed twice. For example, 5 entries
     * leave 2 behind. removeAll matches by equals, so any equal entries further down are removed
     * as well.
     */
    private void showCollapsedNotifications() {
        binding.lockScreenView.notifications.clear();
        binding.lockScreenView.notifications.addAll(notifications.subList(0, Math.min(3, notifications.size())));
        notifications.removeAll(binding.lockScreenView.notifications);
        binding.lockScreenView.refreshViews();
    }

    private void onClearAllClicked(View v) {
        // The preference stays off, so refreshNotifications keeps topLayout hidden from then on.
        LauncherPrefs.getInstance().setShowSearchBox(false);
        binding.topLayout.setVisibility(View.GONE);
    }

    private void onLockTap(View v) {
        showLockScreen();
        OverlayService overlayService = OverlayService.overlayService;
        if (overlayService != null) {
            overlayService.isWaittingCamera = false;
        }
    }

    /**
     * Parks containerLayout, hidden, a third of its height below its resting place. The code-mode
     * drag and hideLockScreen animate it up from there; for example, a 600 px panel sits 200 px
     * lower.
     */
    private void hideBottomPanel() {
        if (binding != null) {
            binding.containerLayout.setTranslationY(binding.containerLayout.getHeight() / 3f);
            binding.containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on BackgroundExecutor. It first cancels any earlier session, then needs, in order:
     * fingerprint permission, Android M or later, the keyguard and fingerprint services, detected
     * hardware, enrolled fingerprints, a new key and an initialised cipher. Any missing step
     * leaves fingerprintActive false. Only when every step passes does the helper start.
     */
    private void startFingerprint() {
        cancelFingerprint();
        if (!PermissionUtils.canUseFingerprint(getContext())) {
            fingerprintActive = false;
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fingerprintActive = false;
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if (keyguardManager != null && fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
            if (fingerprintManager.hasEnrolledFingerprints()) {
                if (!createKey()) {
                    fingerprintActive = false;
                    return;
                }
                if (initCipher()) {
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    // Results come back through LockFingerprintCallback: messages go to labelText5
                    // and a success goes to lockListener.
                    FingerprintAuthHelper helper = new FingerprintAuthHelper(getContext(), new LockFingerprintCallback(LockScreenView.this));
                    // A new signal for each start lets cancelFingerprint stop exactly this
                    // session.
                    cancellationSignal = new CancellationSignal();
                    helper.startAuth(fingerprintManager, cryptoObject, cancellationSignal);
                    fingerprintActive = true;
                    return;
                } else {
                    fingerprintActive = false;
                    return;
                }
            }
        }
        fingerprintActive = false;
    }

    /**
     * Starts the bottom animation on labelText1 and pinDivider; resetShortcutsState clears it.
     */
    private void setupShortcuts() {
        HomeTransitions.startBottomAnimation(getContext(), binding.labelText1, binding.pinDivider);
    }

    /**
     * Copies the app-wide battery level and charging flag into the battery icon. Failures are
     * ignored.
     */
    private void updateBatteryStatus() {
        try {
            PermissionHelper.updateBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().batteryCharging, binding.iconImage2);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the UI thread. divider1 shows the full wallpaper and divider2 a blurred copy made at
     * a quarter of the screen size; for example, a 1080x2340 screen blurs a 270x585 bitmap. The
     * same blurred bitmap then goes to every blur view. Any failure is ignored, and the
     * backgrounds applied so far stay.
     */
    private void applyBlurredWallpaper(Bitmap originalBitmap) {
        try {
            binding.divider1.setBackground(new BitmapDrawable(getResources(), originalBitmap));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, Application.getInstance2().getScreenWidth() / 4, Application.getInstance2().getScreenHeight() / 4, true);
            blurredWallpaper = Bitmap.createBitmap(scaledBitmap);
            RenderScript rs = RenderScript.create(getContext());
            Allocation input = Allocation.createFromBitmap(rs, scaledBitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 25 is the largest radius that ScriptIntrinsicBlur accepts.
            theIntrinsic.setRadius(25);
            theIntrinsic.setInput(input);
            theIntrinsic.forEach(output);
            output.copyTo(blurredWallpaper);
            // The allocations, the script and the RenderScript context are destroyed after each
            // use, and a new context is created on every call.
            input.destroy();
            output.destroy();
            theIntrinsic.destroy();
            rs.destroy();
            binding.divider2.setBackground(new BitmapDrawable(getResources(), blurredWallpaper));
            for (BlurViewNotification viewParent : getListBlur()) {
                viewParent.applyBlur(false, blurredWallpaper);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Used when the home wallpaper stands in for the lock wallpaper. divider1 shows it unblurred,
     * and the app's placeholder bitmap, not a blur of the wallpaper, becomes blurredWallpaper for
     * divider2 and every blur view.
     */
    private void applyHomeWallpaper(Bitmap originalBitmap) {
        binding.divider1.setBackground(new BitmapDrawable(getResources(), originalBitmap));
        blurredWallpaper = Application.getInstance2().placeholderBitmap;
        binding.divider2.setBackground(new BitmapDrawable(getResources(), blurredWallpaper));
        try {
            for (BlurViewNotification viewParent : getListBlur()) {
                viewParent.applyBlur(false, blurredWallpaper);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on BackgroundExecutor. On Android N and later it tries the lock wallpaper first; the
     * home wallpaper is used when no lock wallpaper file exists, on older versions, or after an
     * exception in the first part. A missing storage permission ends the call at once. A source
     * judged unchanged is skipped, and bitmaps are applied through posts to the UI thread.
     */
    private void loadWallpaper() {
        //wallpaper ls
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (ParcelFileDescriptor wallpaper = WallpaperManager.getInstance(getContext()).getWallpaperFile(WallpaperManager.FLAG_LOCK)) {
                    if (wallpaper != null) {
                        // The file's byte size is the only test for a changed lock wallpaper.
                        if (lastWallpaperSize == wallpaper.getStatSize()) {
                            Logger.debug("wallpaper ls không thay đổi, bỏ qua");
                            return;
                        }

                        Logger.debug("lấy wallpaper ls mới");
                        lastWallpaperSize = wallpaper.getStatSize();

                        Bitmap originalBitmap = BitmapFactory.decodeFileDescriptor(wallpaper.getFileDescriptor());
                        if (originalBitmap == null || originalBitmap.isRecycled()) {
                            return;
                        }
                        // An image larger than the screen is cropped from x = 0, centred
                        // vertically, with each side capped at the screen size. For example,
                        // 1440x3200 on a 1080x2340 screen gives a 1080x2340 crop starting at y =
                        // (3200 - 2340) / 2 = 430.
                        if (originalBitmap.getWidth() > Application.getInstance2().getScreenWidth() || originalBitmap.getHeight() > Application.getInstance2().getScreenHeight()) {
                            originalBitmap = Bitmap.createBitmap(originalBitmap,
                                    0,
                                    originalBitmap.getHeight() > Application.getInstance2().getScreenHeight() ? (originalBitmap.getHeight() - Application.getInstance2().getScreenHeight()) / 2 : 0,
                                    originalBitmap.getWidth() > Application.getInstance2().getScreenWidth() ? Application.getInstance2().getScreenWidth() : originalBitmap.getWidth(),
                                    originalBitmap.getHeight() > Application.getInstance2().getScreenHeight() ? Application.getInstance2().getScreenHeight() : originalBitmap.getHeight()
                            );
                        }
                        if (originalBitmap != null && !originalBitmap.isRecycled()) {
                            try {
                                Bitmap finalOriginalBitmap = originalBitmap;
                                // The crop, at most screen size, is then scaled to exactly the
                                // screen size, so a smaller image is scaled up.
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(finalOriginalBitmap, Application.getInstance2().getScreenWidth(), Application.getInstance2().getScreenHeight(), true);
                                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                                    Bitmap finalScaledBitmap = scaledBitmap;
                                    post(() -> applyBlurredWallpaper(finalScaledBitmap));
                                }
                            } catch (Throwable th) {
                                Logger.logThrowable("wallpaper ls gen", th);
                            }
                        }
                        // A lock wallpaper file was found, so the home wallpaper is never
                        // consulted, even if decoding produced nothing.
                        return;
                    }
                    // With no lock wallpaper file, the size cache is reset and the home wallpaper
                    // below is used.
                    lastWallpaperSize = 0L;
                }
            }
        } catch (Throwable th) {
        }

        //wallpaper home
        try {
            // Here the change test is the home wallpaper's file name without .jpg, and the bitmap
            // is loaded before that test runs.
            File file = AppLauncher.getWallpaperFile(getContext());
            if (file != null) {
                String wallpaperNameNew = file.getName().replace(".jpg", "");
                Bitmap wallpaperHome = AppLauncher.getWallpaperBitmap(getContext());

                if (wallpaperHome != null && !wallpaperHome.isRecycled() && !lastWallpaperName.equals(wallpaperNameNew)) {
                    Logger.debug("lấy wallpaper home cho vào wallpaper ls");
                    lastWallpaperName = wallpaperNameNew;
                    post(() -> applyHomeWallpaper(wallpaperHome));
                } else {
                    Logger.debug("ls đang dùng wallpaper home rồi, bỏ qua");
                }
            }
        } catch (Throwable th2) {
        }
    }

    /**
     * Maps the app-wide signalLevel values 1 to 4 to wifi1 to wifi4; 0 and every other value show
     * wifi0.
     */
    private void updateSignalIcon() {
        try {
            switch (Application.getInstance2().signalLevel) {
                case 0:
                default:
                    binding.iconImage8.setImageResource(R.drawable.wifi0);
                    return;
                case 1:
                    binding.iconImage8.setImageResource(R.drawable.wifi1);
                    return;
                case 2:
                    binding.iconImage8.setImageResource(R.drawable.wifi2);
                    return;
                case 3:
                    binding.iconImage8.setImageResource(R.drawable.wifi3);
                    return;
                case 4:
                    binding.iconImage8.setImageResource(R.drawable.wifi4);
                    return;
            }
        } catch (Exception e) {
            Logger.logException("updateSignal", e);
        }
    }

    /**
     * Runs on the UI thread through updateTimeAsync. networkType 0 shows the level icon for
     * wifiLevel 0 to 3, and other values leave the image unchanged. networkType 1 shows
     * operatorName when it is non-empty. Any other type shows neither. airplaneModeOn swaps the
     * signal icon for iconImage1.
     */
    private void updateStatusDisplay(String time, String date, int networkType, int wifiLevel, String operatorName, boolean bluetoothOn, boolean airplaneModeOn) {
        try {
            adapter.setHeaderText(time, date);
            if (networkType == 0) {
                binding.iconImage10.setVisibility(View.VISIBLE);
                binding.labelText4.setVisibility(View.GONE);
                switch (wifiLevel) {
                    case 0:
                        binding.iconImage10.setImageResource(R.drawable.battery_level_0);
                        break;
                    case 1:
                        binding.iconImage10.setImageResource(R.drawable.battery_level_20);
                        break;
                    case 2:
                        binding.iconImage10.setImageResource(R.drawable.battery_level_30);
                        break;
                    case 3:
                        binding.iconImage10.setImageResource(R.drawable.battery_level_70);
                        break;
                }
            } else if (networkType == 1) {
                binding.iconImage10.setVisibility(View.GONE);
                if (!operatorName.equals("")) {
                    binding.labelText4.setVisibility(View.VISIBLE);
                    binding.labelText4.setText(operatorName);
                } else {
                    binding.labelText4.setVisibility(View.GONE);
                }

            } else {
                binding.iconImage10.setVisibility(View.GONE);
                binding.labelText4.setVisibility(View.GONE);
            }
            if (bluetoothOn) {
                binding.iconImage3.setImageResource(R.drawable.ic_power);
                binding.iconImage3.setVisibility(View.VISIBLE);
            } else {
                binding.iconImage3.setVisibility(View.GONE);
            }
            if (airplaneModeOn) {
                binding.iconImage1.setImageResource(R.drawable.ic_call_phone);
                binding.iconImage1.setVisibility(View.VISIBLE);
                binding.iconImage8.setVisibility(View.GONE);
            } else {
                binding.iconImage1.setVisibility(View.GONE);
                binding.iconImage8.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException("tik tak LS", e);
        }
    }

    /**
     * Drag on divider4. ACTION_DOWN picks the mode: slide-up unless isLockCodeEnabled is on,
     * the code type is 0 or 1, and a code is stored. The release settles by distance or by speed.
     */
    private boolean processSwipe(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start position and time are recorded, and the mode chosen here holds for
                    // the whole gesture.
                    touchStartY = event.getRawY();
                    touchStartTime = System.currentTimeMillis();
                    if (!LauncherPrefs.getInstance().isLockCodeEnabled()
                            || (LauncherPrefs.getInstance().getLockCodeType() != 0 && LauncherPrefs.getInstance().getLockCodeType() != 1)
                            || LauncherPrefs.getInstance().getLockPasscode().isEmpty()) {
                        isSlideUp = true;
                        // blurEnabled stays false until the release animation ends.
                        blurEnabled = false;
                    } else {
                        isSlideUp = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only upward movement counts; a downward drag clamps to 0.
                    float translationYNow = Math.min(event.getRawY() - touchStartY, 0);
                    if (isSlideUp) {
                        setTranslationY(translationYNow);

                        // Progress is the upward distance over a third of leftPanel's height,
                        // capped at 1. For example, with a 900 px panel, a 150 px drag gives 150 /
                        // 300 = 0.5 alpha on divider2.
                        float linkValue = Math.abs(translationYNow) / (binding.leftPanel.getHeight() / 3f);

                        linkValue = Math.min(linkValue, 1);
                        binding.divider2.setAlpha(linkValue);
                        // Beyond half the view's height, startOnScreen is called again on every
                        // move event that stays past that point.
                        if (translationYNow < -getHeight() / 2) {
                            HomeTransitions.startOnScreen();
                        }
                    } else {
                        float linkValue2 = Math.abs(translationYNow) / (binding.leftPanel.getHeight() / 3f);
                        linkValue2 = Math.min(linkValue2, 1);
                        //code screen
                        if (binding.leftPanel.getVisibility() != View.VISIBLE) {
                            binding.leftPanel.setVisibility(View.VISIBLE);
                        }
                        binding.leftPanel.setAlpha(1 - linkValue2);

                        if (binding.containerLayout.getVisibility() != View.VISIBLE) {
                            binding.containerLayout.setVisibility(View.VISIBLE);
                        }

                        // The panel rises from its parked offset of a third of its height and
                        // stops at 0. For example, a 600 px panel dragged 150 px up sits at 200 -
                        // 150 = 50 px.
                        float translationY = Math.max(0, translationYNow + binding.containerLayout.getHeight() / 3f);
                        binding.containerLayout.setAlpha(linkValue2);
                        binding.containerLayout.setTranslationY(translationY);
                        binding.divider2.setAlpha(linkValue2);
                        binding.divider3.setAlpha(linkValue2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // touchStartTime now holds the gesture's duration in ms.
                    touchStartTime = System.currentTimeMillis() - touchStartTime;
                    // Upward pixels per millisecond; above 1 counts as a fling whatever the
                    // distance, so 300 px in 200 ms gives 1.5. With a zero duration, upward
                    // movement gives infinity, still a fling, and no movement gives NaN, which is
                    // not.
                    float swipeRatio = (touchStartY - event.getRawY()) / touchStartTime;
                    boolean isSwipe = swipeRatio > 1;

                    if (isSlideUp) {
                        // The slide-up completes when the view has moved at least 40% of its
                        // height or was flung; for example, a 2000 px view needs 800 px. Otherwise
                        // it springs back and divider2 fades out.
                        boolean consumed = Math.abs(getTranslationY()) >= getHeight() * 0.4f || isSwipe;
                        if (consumed) {
                            animate().translationY(-getHeight()).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (lockListener != null) {
                                        lockListener.unLock();
                                    }
                                    blurEnabled = true;
                                }
                            }).start();
                        } else {
                            animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    blurEnabled = true;
                                }
                            }).start();
                            binding.divider2.animate().alpha(0).setListener(null).start();
                        }
                    } else {
                        // Code mode completes once leftPanel's alpha is below 0.4, that is, after
                        // a drag of more than 60% of a third of its height (180 px for a 900 px
                        // panel), or on a fling. Otherwise every part returns to the start state,
                        // and containerLayout is hidden after its animation.
                        boolean consumed = binding.leftPanel.getAlpha() < 0.4f || isSwipe;
                        if (consumed) {
                            binding.leftPanel.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.leftPanel.setVisibility(View.GONE);
                                }
                            }).start();
                            binding.containerLayout.animate().alpha(1).translationY(0).setListener(null).start();
                            binding.divider2.animate().alpha(1).setListener(null).start();
                            binding.divider3.animate().alpha(1).setListener(null).start();
                        } else {
                            binding.leftPanel.animate().alpha(1).setListener(null).start();
                            binding.containerLayout.animate().alpha(0).translationY(binding.containerLayout.getHeight() / 3f).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.containerLayout.setVisibility(View.GONE);
                                }
                            }).start();
                            binding.divider2.animate().alpha(0).setListener(null).start();
                            binding.divider3.animate().alpha(0).setListener(null).start();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.logException("processTouch LS", e);
            // On an exception the event is reported as not handled.
            return false;
        }
        return true;
    }

    /**
     * The code type selects the input: 0 for the PIN keyboard, 1 for the pattern. With isLockCodeEnabled
     * off or the code type -1, both are hidden. Other values show iconImage7 and leave the inputs as
     * they were.
     */
    private void refreshCodeScreen() {
        try {
            if (!LauncherPrefs.getInstance().isLockCodeEnabled() || LauncherPrefs.getInstance().getLockCodeType() == -1) {
                binding.iconImage7.setVisibility(View.GONE);
                binding.labelText5.setVisibility(View.GONE);
                binding.pinKeyboard.setVisibility(View.GONE);
                binding.patternLockView.setVisibility(View.GONE);
            } else {
                binding.iconImage7.setVisibility(View.VISIBLE);
                if (LauncherPrefs.getInstance().getLockCodeType() == 0) {
                    binding.labelText5.setVisibility(View.GONE);
                    binding.pinKeyboard.setVisibility(View.VISIBLE);
                    binding.pinKeyboard.setMsg(getContext().getString(R.string.enter_code));
                    // PIN length follows isLockPin4Digit, and any earlier error display is
                    // cleared.
                    binding.pinKeyboard.set4Digit(LauncherPrefs.getInstance().isLockPin4Digit());
                    binding.pinKeyboard.showError(false);
                    binding.patternLockView.setVisibility(View.GONE);

                } else if (LauncherPrefs.getInstance().getLockCodeType() == 1) {
                    binding.labelText5.setVisibility(View.VISIBLE);
                    binding.pinKeyboard.setVisibility(View.GONE);
                    binding.labelText5.setText(getContext().getString(R.string.draw_pattern));
                    binding.patternLockView.setVisibility(View.VISIBLE);
                    binding.patternLockView.setViewMode(2);
                    binding.patternLockView.clearPattern();
                }

            }
        } catch (Exception e) {
            Logger.logException("resetCodeScreen", e);
        }
    }

    /**
     * Undoes the setupShortcuts animation; refreshStatus calls this on every refresh.
     */
    private void resetShortcutsState() {
        HomeTransitions.clearAnimations(binding.labelText1, binding.pinDivider);
    }

    /**
     * Stops the current fingerprint session if one is running and drops its signal, so the next
     * startFingerprint makes a new one. fingerprintActive becomes false in every case, which lets
     * the next gain of focus start listening again.
     */
    public void cancelFingerprint() {
        try {
            if (cancellationSignal != null) {
                if (!cancellationSignal.isCanceled()) {
                    cancellationSignal.cancel();
                }
                cancellationSignal = null;
            }
            fingerprintActive = false;
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized on this view, like onNotificationRemoved. The load itself runs later on
     * BackgroundExecutor, after the lock has been released.
     */
    public synchronized void refreshNotificationsAsync() {
        BackgroundExecutor.execute(() -> loadNotifications());
    }

    /**
     * Rebuilds the grouped list from the service on the calling thread, then removes the
     * notification from the collapsed stack.
     */
    public synchronized void onNotificationRemoved(StatusBarNotification sbn) {
        refreshNotifications();
        if (binding != null) {
            binding.lockScreenView.removeNotification(sbn);
        }
    }

    /**
     * Resets the view to its initial state: on screen and untranslated, leftPanel fully visible,
     * dividers 2 and 3 transparent, and containerLayout hidden a third of its height lower. The
     * drag and hideLockScreen start from this state. The list scrolls to its top, iconImage9
     * follows isShowSearchIcon, and the code panel is rebuilt for the current code type.
     */
    public void showLockScreen() {
        setVisibility(VISIBLE);
        setTranslationY(0);
        binding.leftPanel.setVisibility(VISIBLE);
        binding.leftPanel.setAlpha(1);
        binding.divider2.setAlpha(0);
        binding.divider3.setAlpha(0);
        binding.containerLayout.setAlpha(0);
        binding.containerLayout.setVisibility(View.GONE);
        binding.containerLayout.setTranslationY(binding.containerLayout.getHeight() / 3f);
        if (binding != null) {
            binding.swipeMenuList.scrollToPosition(0);
        }
        if (!LauncherPrefs.getInstance().isShowSearchIcon()) {
            binding.iconImage9.setVisibility(INVISIBLE);
        } else {
            binding.iconImage9.setVisibility(VISIBLE);
        }
        refreshCodeScreen();
    }

    /**
     * Runs startFingerprint off the UI thread.
     */
    public void startFingerprintAsync() {
        BackgroundExecutor.execute(() -> startFingerprint());
    }

    /**
     * Empties both the collapsed stack and the adapter's list. With animation, the bouncy animator
     * is used and totalSize items are reported removed from position 1; for example, 6 items
     * report positions 1 to 6. Without animation, or if that report throws, the whole list is
     * reported changed.
     */
    public void clearNotifications(boolean isAnimation) {
        if (binding == null) {
            return;
        }
        binding.lockScreenView.clear(isAnimation);
        int totalSize = adapter.items.size();
        adapter.items.clear();
        try {
            if (isAnimation) {
                applyItemAnimator(true);
                adapter.notifyItemRangeRemoved(1, totalSize);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts setupShortcuts to the UI thread.
     */
    public void setupShortcutsAsync() {
        post( () -> setupShortcuts());
    }


    /**
     * Pull state for dispatchTouchEvent: the raw Y where the pull began, where 0 means not yet
     * recorded, and whether the pull has already fired its action in this gesture.
     */
    private float touchDownY = 0;
    private boolean swipeActive = false;
    /**
     * Sees every touch before the children do, but acts only while the list's first item is fully
     * visible. With the collapsed stack gone, a downward pull moves the list by 0.4 of the finger
     * distance and clears all notifications at 160 px; a 100 px pull moves it 40 px. While the
     * stack is not expanded, an upward push does the same and dismisses the stack at -160 px. Each
     * action fires at most once per gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swipeActive && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    // A zero start counts as unrecorded, so the first qualifying move becomes the
                    // start.
                    if (touchDownY == 0) {
                        touchDownY = ev.getRawY();
                    }
                    float dist = ev.getRawY() - touchDownY;

                    if (binding.lockScreenView.getVisibility() == GONE) {
                        if (dist >= 0) {
                            binding.swipeMenuList.setTranslationY(0.4f * dist);
                            if (dist >= 160) {
                                swipeActive = true;
                                clearNotifications(true);
                            }
                        } else {
                            binding.swipeMenuList.setTranslationY(0.0f);
                        }
                    } else if (binding.lockScreenView.expandedState == 0) {
                        if (dist <= 0) {
                            binding.swipeMenuList.setTranslationY(0.4f * dist);
                            if (dist <= -160) {
                                swipeActive = true;
                                if (binding != null) {
                                    binding.lockScreenView.dismiss();
                                }
                            }
                        } else {
                            binding.swipeMenuList.setTranslationY(0.0f);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release springs the list back and re-arms the pull for the next gesture.
                if (binding.swipeMenuList.getTranslationY() != 0.0f) {
                    binding.swipeMenuList.animate().translationY(0.0f).start();
                }
                swipeActive = false;
                touchDownY = 0;
                break;
        }
        try {
            // Events always continue to the children; an exception during dispatch reports the
            // event as not handled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Makes the same mode choice as processSwipe's ACTION_DOWN, but without a drag. With no usable
     * code the whole view slides up and unLock follows; with a PIN or pattern code the code panel
     * is shown. In code mode it does nothing once leftPanel is already transparent, so a repeat
     * call does not restart the fade-in.
     */
    public void hideLockScreen() {
        isSlideUp = true;
        if (LauncherPrefs.getInstance().isLockCodeEnabled()
                && (LauncherPrefs.getInstance().getLockCodeType() == 0 || LauncherPrefs.getInstance().getLockCodeType() == 1)
                && !LauncherPrefs.getInstance().getLockPasscode().isEmpty()) {
            isSlideUp = false;
        }
        if (isSlideUp) {
            animate().translationY(-getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (lockListener != null) {
                        lockListener.unLock();
                    }
                    blurEnabled = true;
                }
            }).start();
        } else {
            if (binding.leftPanel.getAlpha() == 0) {
                return;
            }
            binding.leftPanel.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.leftPanel.setVisibility(View.GONE);
                }

            }).start();
            // onAnimationStart makes containerLayout visible at alpha 0, so the animation to 1
            // fades it in from hidden.
            binding.containerLayout.animate().alpha(1).translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    binding.containerLayout.setAlpha(0);
                }
            }).start();
            binding.divider2.animate().alpha(1).setListener(null).start();
            binding.divider3.animate().alpha(1).setListener(null).start();
        }
    }

    /**
     * Refreshes the status area: operator name or app_name in labelText6, an optional wallpaper
     * reload, the signal and battery icons, the flashlight icon for the current torch state, and
     * the shortcut animation reset.
     */
    public void refreshStatus(boolean refreshWallpaper) {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String operatorName = tm.getNetworkOperatorName();
            // An empty or null operator name falls back to the app name.
            if (TextUtils.isEmpty(operatorName)) {
                binding.labelText6.setVisibility(View.VISIBLE);
                binding.labelText6.setText(R.string.app_name);
            } else {
                binding.labelText6.setVisibility(View.VISIBLE);
                binding.labelText6.setText(operatorName);
            }
        }

        if (refreshWallpaper) {
            loadWallpaperIfPermitted();
        }
        updateSignalAsync();
        updateBatteryStatusAsync();
        FlashlightHelper.queryTorchState(getContext(), new ThemeChangeListener() {
            private void applyTorchState(boolean isTorchEnabled) {
                // Here the icon follows the torch: a lit torch shows the close icon and an unlit
                // one the open icon.
                if (isTorchEnabled) {
                    binding.iconImage5.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_flashlight_close_notify));
                } else {
                    binding.iconImage5.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_flashlight_open_notify));
                }
            }

            @Override
            public void onTorchState(final boolean isTorchEnabled) {
                try {
                    post(() -> applyTorchState(isTorchEnabled));
                } catch (Exception e) {

                }

            }
        });
        resetShortcutsState();
    }

    /**
     * Collects every BlurViewNotification under each ViewGroup child of the list and under the
     * collapsed stack, without duplicates. The two passes have separate try blocks, so a failure
     * in one still returns what the other found. A new list is built on every call, including
     * every pre-draw frame.
     */
    public ArrayList<BlurViewNotification> getListBlur() {
        ArrayList<BlurViewNotification> listBlur = new ArrayList<>();
        try {
            for (int i = 0; i < binding.swipeMenuList.getChildCount(); i++) {
                View childAt = binding.swipeMenuList.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    for (BlurViewNotification blurView : AppLauncher.findBlurViews((ViewGroup) childAt)) {
                        if (!listBlur.contains(blurView)) {
                            listBlur.add(blurView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("getListBlur 0 " + e.getMessage());
        }
        try {
            for (BlurViewNotification blurView : AppLauncher.findBlurViews(binding.lockScreenView)) {
                if (!listBlur.contains(blurView)) {
                    listBlur.add(blurView);
                }
            }
        } catch (Exception e) {
            Logger.error("getListBlur 1 " + e.getMessage());
        }
        return listBlur;
    }

    public void updateBatteryStatusAsync() {
        post( () -> updateBatteryStatus());
    }

    /**
     * Needs both storage permissions on Android M and later, and otherwise does nothing. When no
     * usable blurred bitmap exists, the change caches are cleared so loadWallpaper cannot skip the
     * image as unchanged. The loading itself runs on BackgroundExecutor.
     */
    public void loadWallpaperIfPermitted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (blurredWallpaper == null || blurredWallpaper.isRecycled()) {
            lastWallpaperSize = 0;
            lastWallpaperName = "";
        }
        BackgroundExecutor.execute(() -> loadWallpaper());
    }

    public void updateSignalAsync() {
        post(() -> updateSignalIcon());
    }

    /**
     * All values are captured now and applied later on the UI thread by updateStatusDisplay.
     */
    public void updateTimeAsync(String time, String date, int networkType, int wifiLevel, String operatorName, boolean bluetoothOn, boolean airplaneModeOn) {
        post( () -> updateStatusDisplay(time, date, networkType, wifiLevel, operatorName, bluetoothOn, airplaneModeOn));
    }

    /**
     * The pre-draw listener is tied to attachment, and postInvalidate requests a draw so that it
     * runs soon after attaching.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the listener added on attach, so blur refreshes stop once the view is
        // detached.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    /**
     * Every focus change reapplies immersive mode. Gaining focus also starts fingerprint listening
     * unless a session is already active.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        scheduleSystemUiHide();
        if (hasWindowFocus && !fingerprintActive) {
            startFingerprintAsync();
        }
    }

    /**
     * Only notifications for which PermissionHelper.checkNotification returns 0 reach the
     * collapsed stack.
     */
    public void addNotification(StatusBarNotification statusBarNotification) {
        if (PermissionHelper.checkNotification(getContext(), statusBarNotification) != 0) {
            return;
        }
        binding.lockScreenView.addNotification(statusBarNotification);
    }
}
