/*
 * Puts a full-screen overlay window over other apps and draws a themed action panel that grows out
 * of the floating touch button's position and shrinks back into it, with two sub-panels, a
 * favorites grid and a secondary panel, opened by circular reveals. The constructor builds the
 * window, wires every button and adds the view hidden; showAnimated brings the panel in, and
 * hideTouchButton takes it away again, optionally running a follow-up action once it has gone. A
 * tap outside the panels, most panel actions and a 30 second timer all end in hideTouchButton. One
 * animating flag is shared by the grow, shrink and reveal animations, so each entry point returns
 * early while any of them runs. The eight favorite slots are read from LauncherPrefs as strings,
 * resolved to apps through AppManager, and cleared or reassigned depending on editMode.
 */
package app.lockscreen;

import android.accessibilityservice.AccessibilityService;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;

import app.binding.ThemePanelBinding;

import org.greenrobot.eventbus.EventBus;

import app.capture.GestureHelper;
import app.capture.ScreenCaptureCallback;

import app.core.ActionEvent;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.LauncherPrefs;

/**
 * Registers itself as the click and long-click listener for the eight favorite slot images (image1
 * to image8) and maps each view id to a slot index 0 to 7 before reading or writing that slot's
 * preference.
 */
public class TouchButtonPanel extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Inflated in initViews and never replaced, so every panel, slot image and edit marker is
     * reached through this binding.
     */
    private ThemePanelBinding binding;
    /**
     * Window parameters for the overlay, built once in initViews and used for the single addView
     * call there.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Set to null by removeFromWindow, so a second removal attempt is a no-op instead of a second
     * removeView call.
     */
    private WindowManager windowManager;

    /**
     * True only after a long click on a filled slot; while set, a slot click clears that slot
     * instead of launching it, and hideFavoritesPanel resets it to false.
     */
    private boolean editMode = false;

    /**
     * Center of the last circular reveal, written by revealFavoritesPanel or revealSecondaryPanel
     * and read again by the matching hide method so the panel collapses toward the point it opened
     * from.
     */
    private int revealCenterX = 0, revealCenterY = 0;
    /**
     * Radii for the current reveal: opening goes from 0 to the diagonal of themeBackground1,
     * closing from the sub-panel's larger side down to 0.
     */
    private int revealStartRadius = 0, revealEndRadius = 0;
    /**
     * Holds only the most recently created reveal animator; each reveal or hide builds a new one.
     */
    private Animator revealAnimator;

    /**
     * Duration in milliseconds of the circular reveals, longer than the 300 ms used for the grow
     * and shrink of the main panel.
     */
    private final int animDuration = 400;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd of every animation in this class;
     * showAnimated, hideTouchButton and the reveal and hide helpers all return at once while it is
     * true.
     */
    private boolean animating = false;
    /**
     * 30_000 ms, that is 30 seconds of the panel staying open before autoHideRunnable closes it.
     */
    private final int autoHideDelay = 30_000;
    /**
     * Posted on this view after the grow animation ends and removed by cancelAutoHide or by a new
     * show; running it closes the panel with the shrink animation and no follow-up action.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideTouchButton(true, 0);
        }
    };

    /**
     * Everything is set up at construction, including adding the view to the window manager, so
     * creating an instance puts a hidden overlay window on screen immediately.
     */
    public TouchButtonPanel(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Sizes the secondary panel's background to the theme image. If the background has a positive
     * width and height, its ConstraintLayout dimension ratio is set to "width:height" (a 300 by
     * 200 image gives "300:200"), and layout3 is made square using its current measured width as
     * both sides. The background drawable is applied whether or not the size check passed.
     */
    private void applySecondaryThemeBackground() {
        if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.themeBackground3.getLayoutParams();
            params.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
            binding.themeBackground3.setLayoutParams(params);
            // Reads getWidth, which is 0 until a layout pass has run; this is why every caller
            // invokes this method through post rather than directly.
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layout3.getLayoutParams();
            layoutParams.width = binding.layout3.getWidth();
            layoutParams.height = binding.layout3.getWidth();
            binding.layout3.setLayoutParams(layoutParams);
        }
        binding.themeBackground3.setBg(IconPackManager.get().themeConfig.ass.getBackground());
    }

    /**
     * Follows the same steps as applySecondaryThemeBackground; this variant is the one posted from
     * the non-animated branch of revealSecondaryPanel.
     */
    private void applySecondaryThemeBackgroundAlt() {
        if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.themeBackground3.getLayoutParams();
            params.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
            binding.themeBackground3.setLayoutParams(params);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layout3.getLayoutParams();
            layoutParams.width = binding.layout3.getWidth();
            layoutParams.height = binding.layout3.getWidth();
            binding.layout3.setLayoutParams(layoutParams);
        }
        binding.themeBackground3.setBg(IconPackManager.get().themeConfig.ass.getBackground());
    }

    /**
     * Same sizing as the secondary variant but applied to themeBackground2 and layout2, the
     * favorites panel; posted from the animated branch of revealFavoritesPanel.
     */
    private void applyFavoritesThemeBackground() {
        if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.themeBackground2.getLayoutParams();
            params.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
            binding.themeBackground2.setLayoutParams(params);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layout2.getLayoutParams();
            layoutParams.width = binding.layout2.getWidth();
            layoutParams.height = binding.layout2.getWidth();
            binding.layout2.setLayoutParams(layoutParams);
        }
        binding.themeBackground2.setBg(IconPackManager.get().themeConfig.ass.getBackground());
    }

    /**
     * Applies the same favorites sizing; posted from the non-animated branch of
     * revealFavoritesPanel.
     */
    private void applyFavoritesThemeBackgroundAlt() {
        if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.themeBackground2.getLayoutParams();
            params.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
            binding.themeBackground2.setLayoutParams(params);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layout2.getLayoutParams();
            layoutParams.width = binding.layout2.getWidth();
            layoutParams.height = binding.layout2.getWidth();
            binding.layout2.setLayoutParams(layoutParams);
        }
        binding.themeBackground2.setBg(IconPackManager.get().themeConfig.ass.getBackground());
    }

    /**
     * Sizes the main panel: themeBackground1 gets the theme image's aspect ratio and touchPanel5
     * is squared to its measured width; posted once from initViews after the first layout.
     */
    private void applyMainThemeBackground() {
        if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.themeBackground1.getLayoutParams();
            params.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
            binding.themeBackground1.setLayoutParams(params);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.touchPanel5.getLayoutParams();
            layoutParams.width = binding.touchPanel5.getWidth();
            layoutParams.height = binding.touchPanel5.getWidth();
            binding.touchPanel5.setLayoutParams(layoutParams);
        }
        binding.themeBackground1.setBg(IconPackManager.get().themeConfig.ass.getBackground());
    }

    private void initViews() {
        // Inflates the panel layout and fills this FrameLayout with it, keeping the binding for
        // later lookups.
        addView((binding = ThemePanelBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).getRoot(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        setBackgroundColor(Color.TRANSPARENT);
        // TYPE_APPLICATION_OVERLAY is the overlay window type available from Android O; older
        // releases fall back to TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input with the app
        // underneath, and FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            );
        }
        // Pins the window origin to the top-left corner so panel coordinates match screen
        // coordinates of the touch button stored in LauncherPrefs.
        layoutParams.x = 0;
        layoutParams.y = 0;
        // A tap on the transparent area around the panels reaches this root listener and closes
        // the panel with the shrink animation.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTouchButton(true, 0);
            }
        });
        // Swallow clicks on the panels so they don't reach the outside-click handler
        binding.touchPanel5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.themeBackground2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Uses a no-op method reference to consume clicks on the secondary panel, just as the
        // empty listeners above do for the other two panels.
        binding.themeBackground3.setOnClickListener(TouchButtonPanel::ignoreClick);
        // The stored alpha is a percentage, so a preference of 80 gives a view alpha of 0.8.
        setAlpha(LauncherPrefs.getInstance().getTouchPanelAlpha() / 100f);
        // The window is added now but the view is set to GONE further down, so nothing is visible
        // until showAnimated runs.
        windowManager.addView(this, layoutParams);
        // Kept INVISIBLE rather than GONE so it still takes part in layout, giving
        // applyMainThemeBackground a measured width and showAnimated real coordinates to read.
        binding.themeBackground1.setVisibility(View.INVISIBLE);
        // Deferred until after layout because applyMainThemeBackground needs touchPanel5's
        // measured width.
        post(() -> applyMainThemeBackground());
        // With icon_style 0 all icons are tinted with the theme icon color; any other style swaps
        // the two close buttons for themed drawables instead.
        if (IconPackManager.get().themeConfig.ass.icon_style == 0) {
            binding.image17.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image18.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image1.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image2.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image3.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image4.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image5.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image6.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image7.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image8.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
        } else {
            binding.image17.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230970));
            binding.image18.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230970));
        }
        // The panel starts hidden; showAnimated checks for visibility VISIBLE, and hideTouchButton
        // with animation returns at once while the view is GONE.
        setVisibility(View.GONE);
        // When the notification center is on and OverlayService is running, its own notification
        // center is drawn and opened. Otherwise the accessibility service opens the system shade.
        // If neither is available, a dialog is shown instead. The overlay then closes without
        // animation.
        binding.touchPanel4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom notification center is used only when the OverlayService instance
                // exists and the preference enables it.
                if (OverlayService.overlayService != null && LauncherPrefs.getInstance().isNotificationCenterEnabled()) {
                    // OverlayService is checked again inside the callback because it runs later,
                    // by which time the service or its notificationCenter may no longer be there.
                    OverlayService.overlayService.drawNC(() -> {
                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.notificationCenter != null) {
                                OverlayService.overlayService.notificationCenter.setOpen(true);
                            }
                        }
                    });
                } else if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                } else {
                    // Reached when neither the overlay service nor the accessibility service can
                    // act; asks OverlayService to draw a dialog, passing title and message string
                    // resources as key-value pairs.
                    OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2,
                            new String[][]{
                                    new String[]{"title", getContext().getString(2131886890)},
                                    new String[]{"msg", getContext().getString(2131886887)}
                            });
                }
                // Closes at once without animation so the notification shade is not covered by the
                // shrinking panel.
                hideTouchButton(false, 0);
                // Every action that closes the panel or opens a sub-panel posts this event; the
                // quick settings, power, screen recording, lock and volume actions further down do
                // not.
                EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
            }
        });
        binding.touchPanel2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the secondary panel over the main one; the main panel stays visible
                // underneath.
                revealSecondaryPanel();
                EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
            }
        });
        binding.touchPanel1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the control center only when both the service instance and its
                // controlCenter view exist; the panel is closed either way.
                if (OverlayService.overlayService != null) {
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.setVisibility(View.VISIBLE);
                        OverlayService.overlayService.controlCenter.setPanelVisible(true);
                    }
                }
                hideTouchButton(false, 0);
                EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
            }
        });
        binding.touchPanel3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the animated close with action 2, so AppLauncher.openRecents runs from
                // onAnimationEnd only after the panel has shrunk away.
                hideTouchButton(true, 2);
                EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
            }
        });
        binding.touchPanel6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recents, like the other system actions below, goes through the accessibility
                // service's global actions and shows the fallback dialog when that service is not
                // running.
                if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                } else {
                    OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2,
                            new String[][]{
                                    new String[]{"title", getContext().getString(2131886890)},
                                    new String[]{"msg", getContext().getString(2131886887)}
                            });
                }
                hideTouchButton(false, 0);
                EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
            }
        });
        binding.touchPanel7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the favorites grid with the circular reveal centered on this button.
                revealFavoritesPanel();
                EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
            }
        });
        binding.image17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorites close button collapses the grid with animation, which also leaves
                // edit mode when it ends.
                hideFavoritesPanel(true);
            }
        });
        binding.image18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The secondary panel's close button collapses it with animation; editMode is not
                // touched here.
                hideSecondaryPanel(true);
            }
        });
        binding.touchPanel9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccessibilityServiceExt.instance != null) {
                    // Same accessibility-or-dialog fallback as recents, without posting the
                    // ActionEvent that most other actions post.
                    AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                } else {
                    OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2,
                            new String[][]{
                                    new String[]{"title", getContext().getString(2131886890)},
                                    new String[]{"msg", getContext().getString(2131886887)}
                            });
                }
                hideTouchButton(false, 0);
            }
        });
        binding.touchPanel8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                } else {
                    OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2,
                            new String[][]{
                                    new String[]{"title", getContext().getString(2131886890)},
                                    new String[]{"msg", getContext().getString(2131886887)}
                            });
                }
                hideTouchButton(false, 0);
            }
        });
        // Starts a screen recording unless one is already running, which is detected by a non-null
        // projection on GestureHelper.
        binding.touchPanel10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GestureHelper.projection != null) {
                    Toast.makeText(TouchButtonPanel.this.getContext(), 2131886925, Toast.LENGTH_SHORT).show();
                } else {
                    // prepareRecord answers through the callback: true means capture can start
                    // right away, false means the recorder activity has to be opened, for example
                    // to obtain permission.
                    GestureHelper.prepareRecord(getContext(), 0, new ScreenCaptureCallback() {
                        @Override
                        public void onResult(boolean isCapture) {
                            if (isCapture) {
                                // Asks, through the event bus, for the touch button to be hidden
                                // with a 4000 ms delay before capture starts, so the floating
                                // button does not appear at the start of the recording.
                                EventBus.getDefault().post(new ActionEvent("action_hide_touch_button_delay", 4000));
                                GestureHelper.startCapture(getContext());
                            } else {
                                // FLAG_ACTIVITY_NEW_TASK is required because the context here is
                                // not an activity; type 0 is the same value passed to
                                // prepareRecord.
                                Intent intent = new Intent(getContext(), ScreenRecorderActivity.class);
                                intent.putExtra("type", 0);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }
                        }
                    });
                }
                // The panel closes straight away, independent of whether the capture callback has
                // run yet.
                hideTouchButton(false, 0);
            }
        });
        binding.touchPanel11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking via the accessibility service needs Android P or newer
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (AccessibilityServiceExt.instance != null) {
                        AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                    } else {
                        OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2,
                                new String[][]{
                                        new String[]{"title", getContext().getString(2131886890)},
                                        new String[]{"msg", getContext().getString(2131886887)}
                                });
                    }
                    hideTouchButton(false, 0);
                } else {
                    Toast.makeText(getContext(), getContext().getString(2131887241), Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.touchPanel12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Volume up and down leave the panel open so they can be tapped repeatedly;
                // FLAG_SHOW_UI shows the system volume bar and FLAG_PLAY_SOUND plays the feedback
                // tone.
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
            }
        });
        binding.touchPanel13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
            }
        });
        // All eight slot images share this class's onClick and onLongClick, which tell them apart
        // by view id.
        binding.image1.setOnClickListener(this);
        binding.image1.setOnLongClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.image2.setOnLongClickListener(this);
        binding.image3.setOnClickListener(this);
        binding.image3.setOnLongClickListener(this);
        binding.image4.setOnClickListener(this);
        binding.image4.setOnLongClickListener(this);
        binding.image5.setOnClickListener(this);
        binding.image5.setOnLongClickListener(this);
        binding.image6.setOnClickListener(this);
        binding.image6.setOnLongClickListener(this);
        binding.image7.setOnClickListener(this);
        binding.image7.setOnLongClickListener(this);
        binding.image8.setOnClickListener(this);
        binding.image8.setOnLongClickListener(this);
        // Loads the stored apps into the slots once the views and tint have been set up.
        refreshAppIcons();
    }

    /**
     * Stops a pending auto-hide, for example when the caller wants the panel to stay open longer
     * than 30 seconds.
     */
    public void cancelAutoHide() {
        removeCallbacks(autoHideRunnable);
    }

    /**
     * Detaches the overlay window; the null check after the first call makes repeated calls safe
     * to issue.
     */
    public void removeFromWindow() {
        if (windowManager != null) {
            windowManager.removeView(this);
            windowManager = null;
        }
    }

    /**
     * Rebuilds all eight slot icons from LauncherPrefs. For icon_style 0 every slot is tinted
     * first; then each slot with a stored value containing "-" is split, looked up with AppManager
     * and given the app's own icon with the tint cleared. Empty, malformed or no longer installed
     * entries get the theme's placeholder drawable.
     */
    public void refreshAppIcons() {
        if (IconPackManager.get().themeConfig.ass.icon_style == 0) {
            binding.image1.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image2.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image3.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image4.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image5.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image6.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image7.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
            binding.image8.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
        }
        // Each slot is stored as "package-class"
        String shortcut1 = LauncherPrefs.getInstance().getTouchShortcut(0);
        // TextUtils.isEmpty covers both null and "", and the "-" check ensures split returns at
        // least two parts so index 1 exists.
        if (!TextUtils.isEmpty(shortcut1) && shortcut1.contains("-")) {
            // Only the first two parts are used: "a-b" gives package "a" and class "b", and
            // "a-b-c" also gives class "b".
            String pkg = shortcut1.split("-")[0];
            String cls = shortcut1.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image1.setImageDrawable(app.getIcon());
                // Removes the theme tint set above so a real app icon keeps its own colors; the
                // placeholder branches keep the tint.
                binding.image1.clearColorFilter();
            } else {
                // The app was not found, for instance after an uninstall; the stored value stays
                // in place here and is only cleared when the slot is tapped.
                binding.image1.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image1.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        // Slots 1 to 7 repeat the same lookup for image2 to image8 with preference indexes 1 to 7.
        String shortcut2 = LauncherPrefs.getInstance().getTouchShortcut(1);
        if (!TextUtils.isEmpty(shortcut2) && shortcut2.contains("-")) {
            String pkg = shortcut2.split("-")[0];
            String cls = shortcut2.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image2.setImageDrawable(app.getIcon());
                binding.image2.clearColorFilter();
            } else {
                binding.image2.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image2.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        String shortcut3 = LauncherPrefs.getInstance().getTouchShortcut(2);
        if (!TextUtils.isEmpty(shortcut3) && shortcut3.contains("-")) {
            String pkg = shortcut3.split("-")[0];
            String cls = shortcut3.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image3.setImageDrawable(app.getIcon());
                binding.image3.clearColorFilter();
            } else {
                binding.image3.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image3.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        String shortcut4 = LauncherPrefs.getInstance().getTouchShortcut(3);
        if (!TextUtils.isEmpty(shortcut4) && shortcut4.contains("-")) {
            String pkg = shortcut4.split("-")[0];
            String cls = shortcut4.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image4.setImageDrawable(app.getIcon());
                binding.image4.clearColorFilter();
            } else {
                binding.image4.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image4.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        String shortcut5 = LauncherPrefs.getInstance().getTouchShortcut(4);
        if (!TextUtils.isEmpty(shortcut5) && shortcut5.contains("-")) {
            String pkg = shortcut5.split("-")[0];
            String cls = shortcut5.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image5.setImageDrawable(app.getIcon());
                binding.image5.clearColorFilter();
            } else {
                binding.image5.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image5.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        String shortcut6 = LauncherPrefs.getInstance().getTouchShortcut(5);
        if (!TextUtils.isEmpty(shortcut6) && shortcut6.contains("-")) {
            String pkg = shortcut6.split("-")[0];
            String cls = shortcut6.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image6.setImageDrawable(app.getIcon());
                binding.image6.clearColorFilter();
            } else {
                binding.image6.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image6.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        String shortcut7 = LauncherPrefs.getInstance().getTouchShortcut(6);
        if (!TextUtils.isEmpty(shortcut7) && shortcut7.contains("-")) {
            String pkg = shortcut7.split("-")[0];
            String cls = shortcut7.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image7.setImageDrawable(app.getIcon());
                binding.image7.clearColorFilter();
            } else {
                binding.image7.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image7.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }

        String shortcut8 = LauncherPrefs.getInstance().getTouchShortcut(7);
        if (!TextUtils.isEmpty(shortcut8) && shortcut8.contains("-")) {
            String pkg = shortcut8.split("-")[0];
            String cls = shortcut8.split("-")[1];
            App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
            if (app != null) {
                binding.image8.setImageDrawable(app.getIcon());
                binding.image8.clearColorFilter();
            } else {
                binding.image8.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
            }
        } else {
            binding.image8.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(2131230969));
        }
    }

    /**
     * Empty click handler whose only job is to consume the click so it does not reach the root
     * view's close listener.
     */
    private static void ignoreClick(View v) {
    }

    /**
     * Grows the main panel out of the touch button. It snapshots the panel's resting position,
     * moves the panel to the button's center with scale 0 and a top-left pivot, makes it visible,
     * and animates position and scale back to the snapshot. When the animation ends it opens the
     * favorites grid if showFavorites is set and restarts the 30 second auto-hide.
     */
    public void showAnimated(boolean showFavorites) {
        // Ignored while any animation runs or while the panel is already showing, so repeated
        // calls cannot restart the grow animation.
        if (animating) return;
        if (getVisibility() == View.VISIBLE) return;
        // Target coordinates are taken from themeBackground1's current position before it is
        // moved; in portrait finalX is the smaller of its x and y and finalY the larger, and in
        // landscape the other way round.
        float finalX = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? Math.min(binding.themeBackground1.getX(), binding.themeBackground1.getY())
                : Math.max(binding.themeBackground1.getX(), binding.themeBackground1.getY());
        float finalY = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? Math.max(binding.themeBackground1.getX(), binding.themeBackground1.getY())
                : Math.min(binding.themeBackground1.getX(), binding.themeBackground1.getY());
        // Start the grow animation from the floating touch button's center
        binding.themeBackground1.setX(LauncherPrefs.getInstance().getTouchButtonX() + LauncherPrefs.getInstance().getTouchButtonSize() / 2f);
        // Moved to the button's center before becoming visible so the first drawn frame is at the
        // button and not at the panel's resting place.
        binding.themeBackground1.setY(LauncherPrefs.getInstance().getTouchButtonY() + LauncherPrefs.getInstance().getTouchButtonSize() / 2f);
        // A zero pivot and zero scale make the panel grow out of its top-left corner, which sits
        // on the button point. The start x for the panel is getTouchButtonX() +
        // getTouchButtonSize() / 2. With a spacing of 40 and a size of 120 that gives 40 + 60 = 100.
        binding.themeBackground1.setPivotX(0);
        binding.themeBackground1.setPivotY(0);
        binding.themeBackground1.setScaleX(0);
        binding.themeBackground1.setScaleY(0);
        // Both the panel and this root view must be made visible before the animation starts, or
        // the grow would run unseen.
        binding.themeBackground1.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        // Also animates alpha to 1 so a panel left with lower alpha comes back fully opaque.
        binding.themeBackground1.animate()
                .x(finalX)
                .y(finalY)
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        super.onAnimationStart(animation);
                        animating = true;
                        // Posted when the grow starts so listeners can hide the floating touch
                        // button while the panel is open.
                        EventBus.getDefault().post(new ActionEvent("action_hide_touch_button"));
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        // Runs after animating has been cleared, so revealFavoritesPanel does not
                        // return early on the flag.
                        if (showFavorites) {
                            revealFavoritesPanel();
                        }
                        // Removing before posting keeps at most one pending auto-hide, so the 30
                        // seconds always count from the most recent show.
                        removeCallbacks(autoHideRunnable);
                        postDelayed(autoHideRunnable, autoHideDelay);
                    }
                })
                .setDuration(LauncherPrefs.getInstance().isTouchAnimationEnabled() ? 300 : 0)
                .start();
    }

    /**
     * Closes the whole panel. The sub-panels are closed first without animation; then either the
     * main panel shrinks into the touch button and is restored to its resting state at the end, or
     * everything is hidden at once. In both paths action afterClickActionId runs last through
     * runSystemAction, with 0 running nothing.
     */
    public void hideTouchButton(boolean animated, int afterClickActionId) {
        // These calls also return early while animating is set, so a sub-panel left open by a
        // running reveal stays open here.
        hideFavoritesPanel(false);
        hideSecondaryPanel(false);
        if (animated) {
            // The guards apply only to the animated path; the instant path below always runs, even
            // while the panel is GONE.
            if (animating) return;
            if (getVisibility() == View.GONE) return;
            // The resting coordinates are saved before the shrink moves the panel so
            // onAnimationEnd can put it back, ready for the next showAnimated to read.
            final float savedX = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    ? binding.themeBackground1.getX()
                    : binding.themeBackground1.getY();
            final float savedY = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    ? binding.themeBackground1.getY()
                    : binding.themeBackground1.getX();
            // Starts from a fully visible, full-scale state with a top-left pivot, mirroring the
            // start of showAnimated.
            binding.themeBackground1.setVisibility(View.VISIBLE);
            binding.themeBackground1.setPivotX(0);
            binding.themeBackground1.setPivotY(0);
            binding.themeBackground1.setScaleX(1);
            binding.themeBackground1.setScaleY(1);
            binding.themeBackground1.setAlpha(1f);
            binding.themeBackground1.animate()
                    .x(LauncherPrefs.getInstance().getTouchButtonX() + LauncherPrefs.getInstance().getTouchButtonSize() / 2)
                    .y(LauncherPrefs.getInstance().getTouchButtonY() + LauncherPrefs.getInstance().getTouchButtonSize() / 2)
                    .scaleX(0)
                    .scaleY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                            super.onAnimationStart(animation);
                            animating = true;
                            // Posted as the shrink begins so the floating touch button can
                            // reappear while the panel collapses into it.
                            EventBus.getDefault().post(new ActionEvent("action_show_touch_button"));
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            super.onAnimationEnd(animation);
                            // Restores position, scale and alpha after the animation so the
                            // INVISIBLE panel keeps its resting layout for the next show.
                            binding.themeBackground1.setX(savedX);
                            binding.themeBackground1.setY(savedY);
                            binding.themeBackground1.setVisibility(View.INVISIBLE);
                            binding.themeBackground1.setScaleX(1);
                            binding.themeBackground1.setScaleY(1);
                            binding.themeBackground1.setAlpha(1f);
                            setVisibility(View.GONE);
                            animating = false;
                            hideFavoritesPanel(false);
                            hideSecondaryPanel(false);
                            // Runs only after the window content is GONE, so an activity started
                            // by the action is not covered by the panel.
                            runSystemAction(afterClickActionId);
                        }
                    })
                    .setDuration(LauncherPrefs.getInstance().isTouchAnimationEnabled() ? 300 : 0)
                    .start();
        } else {
            // The instant path resets the panel without moving it and posts the show event
            // straight away, since no animation will post it.
            binding.themeBackground1.setVisibility(View.INVISIBLE);
            binding.themeBackground1.setScaleX(1);
            binding.themeBackground1.setScaleY(1);
            binding.themeBackground1.setAlpha(1f);
            setVisibility(View.GONE);
            EventBus.getDefault().post(new ActionEvent("action_show_touch_button"));
            hideFavoritesPanel(false);
            hideSecondaryPanel(false);
            runSystemAction(afterClickActionId);
        }
    }

    // 1 opens the system settings, 2 hands over to the app launcher
    private void runSystemAction(int action) {
        if (action == 1) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // Starts the settings screen only if some activity resolves the intent, so a device
            // without one does not throw.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        } else if (action == 2) {
            // Action 2 opens recents through AppLauncher; any other value does nothing.
            AppLauncher.openRecents(getContext());
        }
    }

    /**
     * Opens the favorites grid. With animations enabled, a circular reveal is centered on
     * touchPanel7 and grows from 0 to the diagonal of themeBackground1, for example a 600 by 800
     * panel gives a radius of 1000. Otherwise the grid just becomes visible. In both cases the
     * theme background is applied after the next layout.
     */
    private void revealFavoritesPanel() {
        if (animating) return;
        // Returns while the grid is already VISIBLE, so a second tap does not start a second
        // reveal.
        if (binding.themeBackground2.getVisibility() == VISIBLE) return;

        // With isTouchAnimationEnabled() off, the panel simply appears and its background is applied after
        // the next layout.
        if (LauncherPrefs.getInstance().isTouchAnimationEnabled()) {
            // The center is the middle of touchPanel7 measured in its parent's coordinates and is
            // saved in the shared fields for hideFavoritesPanel to reuse.
            revealCenterX = (int) binding.touchPanel7.getX() + binding.touchPanel7.getWidth() / 2;
            revealCenterY = (int) binding.touchPanel7.getY() + binding.touchPanel7.getHeight() / 2;
            revealStartRadius = 0;
            revealEndRadius = (int) Math.hypot(binding.themeBackground1.getWidth(), binding.themeBackground1.getHeight());
            revealAnimator = null;
            revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBackground2,
                    revealCenterX,
                    revealCenterY,
                    revealStartRadius,
                    revealEndRadius);
            // Made visible right after the animator is created and before start, so the reveal
            // clips the panel from its first frame.
            binding.themeBackground2.setVisibility(VISIBLE);
            // Posted because the background sizing needs the panel's measured width, which exists
            // only after the layout triggered by this visibility change.
            post(() -> applyFavoritesThemeBackground());
            revealAnimator.setDuration(animDuration);
            revealAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The flag is raised only once the reveal actually starts, and cleared at its
                    // end, blocking other show, hide and reveal calls meanwhile.
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            revealAnimator.start();
        } else {
            binding.themeBackground2.setVisibility(VISIBLE);
            post(() -> applyFavoritesThemeBackgroundAlt());
        }
    }

    /**
     * Same reveal as the favorites grid, applied to themeBackground3 and centered on touchPanel2,
     * the button that opens it.
     */
    private void revealSecondaryPanel() {
        if (animating) return;
        if (binding.themeBackground3.getVisibility() == VISIBLE) return;
        if (LauncherPrefs.getInstance().isTouchAnimationEnabled()) {
            revealCenterX = (int) binding.touchPanel2.getX() + binding.touchPanel2.getWidth() / 2;
            revealCenterY = (int) binding.touchPanel2.getY() + binding.touchPanel2.getHeight() / 2;
            revealStartRadius = 0;
            revealEndRadius = (int) Math.hypot(binding.themeBackground1.getWidth(), binding.themeBackground1.getHeight());
            revealAnimator = null;
            revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBackground3,
                    revealCenterX,
                    revealCenterY,
                    revealStartRadius,
                    revealEndRadius);
            binding.themeBackground3.setVisibility(VISIBLE);
            post(() -> applySecondaryThemeBackground());
            revealAnimator.setDuration(animDuration);
            revealAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            revealAnimator.start();
        } else {
            binding.themeBackground3.setVisibility(VISIBLE);
            post(() -> applySecondaryThemeBackgroundAlt());
        }
    }

    /**
     * Closes the favorites grid, shrinking the circle from the grid's larger side to 0 around the
     * last stored reveal center when animated and enabled. At the end the grid is GONE, editMode
     * is turned off and the edit markers are hidden.
     */
    private void hideFavoritesPanel(boolean animated) {
        if (animating) return;
        // Returns if the grid is already GONE, which makes the repeated calls from hideTouchButton
        // cheap.
        if (binding.themeBackground2.getVisibility() == GONE) return;

        if (animated && LauncherPrefs.getInstance().isTouchAnimationEnabled()) {
            revealAnimator = null;
            // Starting at the larger side rather than the diagonal, so a 600 by 800 grid starts
            // collapsing at radius 800.
            revealStartRadius = Math.max(binding.themeBackground2.getWidth(), binding.themeBackground2.getHeight());
            revealEndRadius = 0;
            revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBackground2,
                    revealCenterX,
                    revealCenterY,
                    revealStartRadius,
                    revealEndRadius);
            revealAnimator.setDuration(animDuration);
            revealAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Visibility is changed only once the animation ends; hiding earlier would cut
                    // the collapse short.
                    binding.themeBackground2.setVisibility(GONE);
                    animating = false;
                    // Leaving the grid always ends edit mode so the next opening shows normal,
                    // launchable slots.
                    editMode = false;
                    updateShortcutVisibility();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            revealAnimator.start();
        } else {
            // The instant path does the same cleanup as the animated end, so both routes leave
            // editMode false.
            binding.themeBackground2.setVisibility(GONE);
            editMode = false;
            updateShortcutVisibility();
        }
    }

    /**
     * Collapses the secondary panel the same way as the favorites grid but leaves editMode and the
     * edit markers untouched.
     */
    private void hideSecondaryPanel(boolean animated) {
        if (animating) return;
        if (binding.themeBackground3.getVisibility() == GONE) return;

        if (animated && LauncherPrefs.getInstance().isTouchAnimationEnabled()) {

            revealAnimator = null;
            revealStartRadius = Math.max(binding.themeBackground3.getWidth(), binding.themeBackground3.getHeight());
            revealEndRadius = 0;
            revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBackground3,
                    revealCenterX,
                    revealCenterY,
                    revealStartRadius,
                    revealEndRadius);
            revealAnimator.setDuration(animDuration);
            revealAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Hidden only at the end of the collapse so the shrinking circle stays visible
                    // throughout.
                    binding.themeBackground3.setVisibility(GONE);
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            revealAnimator.start();
        } else {
            binding.themeBackground3.setVisibility(GONE);
        }
    }

    /**
     * Handles a tap on slot images image1 to image8. In edit mode a filled slot is cleared and an
     * empty one opens the app picker; outside edit mode the panel closes and the slot's app is
     * launched, a stale slot is cleared, and an empty slot opens the picker.
     */
    @Override
    public void onClick(View view) {
        // An id not listed below leaves the position at 0, so it acts as the first slot.
        int position = 0;
        switch (view.getId()) {
            case R.id.image8: {
                position = 7;
                break;
            }
            case R.id.image7: {
                position = 6;
                break;
            }
            case R.id.image6: {
                position = 5;
                break;
            }
            case R.id.image5: {
                position = 4;
                break;
            }
            case R.id.image4: {
                position = 3;
                break;
            }
            case R.id.image3: {
                position = 2;
                break;
            }
            case R.id.image2: {
                position = 1;
                break;
            }
            case R.id.image1: {
                position = 0;
                break;
            }
        }
        // Edit mode is entered through onLongClick; in this mode a tap on a filled slot removes
        // it.
        if (editMode) {
            String shortcut = LauncherPrefs.getInstance().getTouchShortcut(position);
            if (!TextUtils.isEmpty(shortcut) && shortcut.contains("-")) {
                // Writing "" empties the slot; refreshAppIcons puts the placeholder back and
                // updateShortcutVisibility hides that slot's edit marker.
                LauncherPrefs.getInstance().setTouchShortcut(position, "");
                refreshAppIcons();
                updateShortcutVisibility();
            } else {
                // The panel is closed before starting the picker, which is told the slot index
                // through the "position" extra.
                hideTouchButton(false, 0);
                Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
                intent.putExtra("position", position);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        } else {
            String shortcut = LauncherPrefs.getInstance().getTouchShortcut(position);
            // Closes without animation before the launch so the panel does not sit over the new
            // app.
            hideTouchButton(false, 0);
            if (!TextUtils.isEmpty(shortcut) && shortcut.contains("-")) {
                String pkg = shortcut.split("-")[0];
                String cls = shortcut.split("-")[1];
                App app = AppManager.getInstance(getContext()).findAppByPackageAndClass(pkg, cls);
                // A stored app that AppManager can no longer find is cleared, and nothing is
                // launched for this tap.
                if (app == null) {
                    LauncherPrefs.getInstance().setTouchShortcut(position, "");
                    refreshAppIcons();
                } else {
                    AppLauncher.launchApp(getContext(), app);
                }
            } else {
                // An empty or malformed slot goes straight to the picker for that position.
                Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
                intent.putExtra("position", position);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Removing from the window manager on detach leaves no orphaned overlay window; the null check
     * in removeFromWindow keeps a second call harmless.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    /**
     * A long press on a filled slot turns on edit mode and shows the markers on all filled slots;
     * on an empty slot it closes the panel and opens the picker for that position.
     */
    @Override
    public boolean onLongClick(View view) {
        int position = 0;
        switch (view.getId()) {
            case R.id.image8: {
                position = 7;
                break;
            }
            case R.id.image7: {
                position = 6;
                break;
            }
            case R.id.image6: {
                position = 5;
                break;
            }
            case R.id.image5: {
                position = 4;
                break;
            }
            case R.id.image4: {
                position = 3;
                break;
            }
            case R.id.image3: {
                position = 2;
                break;
            }
            case R.id.image2: {
                position = 1;
                break;
            }
            case R.id.image1: {
                position = 0;
                break;
            }
        }
        String shortcut = LauncherPrefs.getInstance().getTouchShortcut(position);
        if (!TextUtils.isEmpty(shortcut) && shortcut.contains("-")) {
            // Stays on until hideFavoritesPanel resets it, so several slots can be cleared one
            // after another.
            editMode = true;
            updateShortcutVisibility();
        } else {
            hideTouchButton(false, 0);
            Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
            intent.putExtra("position", position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
        // Returning true consumes the long press, so the normal click handler does not also run on
        // release.
        return true;
    }

    /**
     * Shows the edit markers image9 to image16 over slots 0 to 7 respectively, but only for slots
     * that hold a value containing "-", and only while editMode is set; otherwise all eight
     * markers are hidden.
     */
    private void updateShortcutVisibility() {
        if (editMode) {
            // Reads the preferences again on each call so a slot just cleared in onClick loses its
            // marker at once.
            final String shortcut1 = LauncherPrefs.getInstance().getTouchShortcut(0);
            if (!TextUtils.isEmpty(shortcut1) && shortcut1.contains("-")) {
                binding.image9.setVisibility(View.VISIBLE);
            } else {
                binding.image9.setVisibility(View.GONE);
            }
            final String shortcut2 = LauncherPrefs.getInstance().getTouchShortcut(1);
            if (!TextUtils.isEmpty(shortcut2) && shortcut2.contains("-")) {
                binding.image10.setVisibility(View.VISIBLE);
            } else {
                binding.image10.setVisibility(View.GONE);
            }
            final String shortcut3 = LauncherPrefs.getInstance().getTouchShortcut(2);
            if (!TextUtils.isEmpty(shortcut3) && shortcut3.contains("-")) {
                binding.image11.setVisibility(View.VISIBLE);
            } else {
                binding.image11.setVisibility(View.GONE);
            }
            final String shortcut4 = LauncherPrefs.getInstance().getTouchShortcut(3);
            if (!TextUtils.isEmpty(shortcut4) && shortcut4.contains("-")) {
                binding.image12.setVisibility(View.VISIBLE);
            } else {
                binding.image12.setVisibility(View.GONE);
            }
            final String shortcut5 = LauncherPrefs.getInstance().getTouchShortcut(4);
            if (!TextUtils.isEmpty(shortcut5) && shortcut5.contains("-")) {
                binding.image13.setVisibility(View.VISIBLE);
            } else {
                binding.image13.setVisibility(View.GONE);
            }
            final String shortcut6 = LauncherPrefs.getInstance().getTouchShortcut(5);
            if (!TextUtils.isEmpty(shortcut6) && shortcut6.contains("-")) {
                binding.image14.setVisibility(View.VISIBLE);
            } else {
                binding.image14.setVisibility(View.GONE);
            }
            final String shortcut7 = LauncherPrefs.getInstance().getTouchShortcut(6);
            if (!TextUtils.isEmpty(shortcut7) && shortcut7.contains("-")) {
                binding.image15.setVisibility(View.VISIBLE);
            } else {
                binding.image15.setVisibility(View.GONE);
            }
            final String shortcut8 = LauncherPrefs.getInstance().getTouchShortcut(7);
            if (!TextUtils.isEmpty(shortcut8) && shortcut8.contains("-")) {
                binding.image16.setVisibility(View.VISIBLE);
            } else {
                binding.image16.setVisibility(View.GONE);
            }
        } else {
            // Outside edit mode every marker is hidden no matter what the slots contain.
            binding.image9.setVisibility(View.GONE);
            binding.image10.setVisibility(View.GONE);
            binding.image11.setVisibility(View.GONE);
            binding.image12.setVisibility(View.GONE);
            binding.image13.setVisibility(View.GONE);
            binding.image14.setVisibility(View.GONE);
            binding.image15.setVisibility(View.GONE);
            binding.image16.setVisibility(View.GONE);
        }
    }
}
