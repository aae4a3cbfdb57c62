/*
 * Settings screen for the notification center overlay. It offers an on/off switch, three color
 * swatches, an accessibility strip option, and a home-menu option that depends on notification
 * access. Each control writes straight to LauncherPrefs and then asks the running overlay or
 * accessibility service to redraw. onCreate wires the listeners once, and onResume calls
 * refreshSettings so the controls and swatches match preferences that may have changed elsewhere.
 * onResume also shows a permission prompt when the accessibility service is not running.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.ColorPickerDialog;

import base.BaseActivity;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.ColorEnvelope;
import app.core.AppLauncher;
import app.core.LauncherPrefs;
import app.core.NotificationAccess;
import app.binding.SettingsBinding2;
import app.overlay.view.ColorItemView;
import util.ViewUtils;

public class SettingsNotificationCenter extends BaseActivity {

    private SettingsBinding2 binding;

    private void setupListeners() {
        // Tapping the outer layout closes the screen the same way the back button does.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.switchControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved first so that the ACTION_DRAW_CENTER request below
                // redraws with the new value.
                LauncherPrefs.getInstance().setNotificationCenterEnabled(isChecked);
                OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACTION_DRAW_CENTER");
            }
        });
        // The three color rows differ only in their title and in the preference they read and
        // write. Each opens a picker preset to the stored color. OK saves the color, redraws the
        // swatches through refreshSettings, requests a notification center redraw and unlocks the
        // overlay.
        binding.rowOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ColorPickerDialog.Builder c = AppLauncher.createColorPickerBuilder(SettingsNotificationCenter.this);
                c.setTitle(getString(R.string.trong_suot_cua_toan_bo_icon))
                        .setPositiveButton(getString(R.string.ok), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope colorSlot, boolean clear) {
                                LauncherPrefs.getInstance().setDarkIconColor(colorSlot.getColor());
                                refreshSettings();
                                OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACTION_DRAW_CENTER");
                                // The service reference is static and is null when the overlay
                                // service is not running, so the unlock is skipped in that case.
                                if (OverlayService.overlayService != null) {
                                    OverlayService.overlayService.unLockScreen();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.thoat), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12);
                // The picker view is taken from the builder before show, so its initial color and
                // flag view are in place when the dialog appears.
                ColorPickerView colorPickerView = c.getColorPickerView();
                colorPickerView.setInitialColor(LauncherPrefs.getInstance().getDarkIconColor());
                colorPickerView.setFlagView(new ColorItemView(SettingsNotificationCenter.this, R.layout.item_flag_color));
                c.show();
            }
        });
        binding.rowTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ColorPickerDialog.Builder c = AppLauncher.createColorPickerBuilder(SettingsNotificationCenter.this);
                c.setTitle(getString(R.string.trong_suot_bo_icon_dark))
                        .setPositiveButton(getString(R.string.ok), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope colorSlot, boolean clear) {
                                LauncherPrefs.getInstance().setLightIconColor(colorSlot.getColor());
                                refreshSettings();
                                OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACTION_DRAW_CENTER");
                                if (OverlayService.overlayService != null) {
                                    OverlayService.overlayService.unLockScreen();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.thoat), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12);
                ColorPickerView colorPickerView = c.getColorPickerView();
                colorPickerView.setInitialColor(LauncherPrefs.getInstance().getLightIconColor());
                colorPickerView.setFlagView(new ColorItemView(SettingsNotificationCenter.this, R.layout.item_flag_color));
                c.show();
            }
        });
        binding.rowThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ColorPickerDialog.Builder c = AppLauncher.createColorPickerBuilder(SettingsNotificationCenter.this);
                c.setTitle(getString(R.string.trong_suot_bo_chu_icon))
                        .setPositiveButton(getString(R.string.ok), new ColorEnvelopeListener() {
                            @Override
                            public void onColorSelected(ColorEnvelope colorSlot, boolean clear) {
                                LauncherPrefs.getInstance().setIconTextColor(colorSlot.getColor());
                                refreshSettings();
                                OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACTION_DRAW_CENTER");
                                if (OverlayService.overlayService != null) {
                                    OverlayService.overlayService.unLockScreen();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.thoat), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .attachAlphaSlideBar(true)
                        .attachBrightnessSlideBar(true)
                        .setBottomSpace(12);
                ColorPickerView colorPickerView = c.getColorPickerView();
                colorPickerView.setInitialColor(LauncherPrefs.getInstance().getIconTextColor());
                colorPickerView.setFlagView(new ColorItemView(SettingsNotificationCenter.this, R.layout.item_flag_color));
                c.show();
            }
        });
        binding.rowFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row toggles the checkbox, and the checkbox listener below does the
                // saving, so row and box stay in step.
                binding.checkBoxOne.setChecked(!binding.checkBoxOne.isChecked());
            }
        });
        binding.checkBoxOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setAccessibilityStripEnabled(isChecked);
                // The redraw happens only when the accessibility service has a live instance;
                // otherwise only the preference changes.
                AccessibilityServiceExt accessibilityServiceExt = AccessibilityServiceExt.instance;
                if (accessibilityServiceExt != null)
                    accessibilityServiceExt.drawCenterExtAcc();
            }
        });
    }

    /**
     * Has no body, so the controls are first filled in by refreshSettings when the activity
     * resumes.
     */
    private void initViews() {
    }

    /**
     * Bound to the request button of the warning header. It asks the overlay service to show a
     * dialog, passing the number 2 and key/value pairs for the title and message strings.
     */
    private void showDrawDialog(View view) {
        OverlayService.startServiceExt(SettingsNotificationCenter.this, "ACION_DRAW_DIALOG", 2, new String[][]{{"title", getString(R.string.req_1_0)}, {"msg", getString(R.string.req_1)}});
    }

    /**
     * Syncs every control with the stored preferences. It runs on each resume and after a color is
     * chosen. The dock and accessibility strip listeners are already attached, so a changed state
     * here saves the same value again and sends another redraw request.
     */
    private void refreshSettings() {
        binding.switchControl.setChecked(LauncherPrefs.getInstance().isNotificationCenterEnabled());
        binding.checkBoxOne.setChecked(LauncherPrefs.getInstance().isAccessibilityStripEnabled());
        // A no-op listener replaces the one left by the previous refresh before setChecked runs
        // below. Without it, restoring the box's state could save the home-menu preference or open
        // the notification settings.
        binding.checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Builds one round swatch per stored color: dar for the dark icon color, whi for the light
        // icon color and txt for the icon text color.
        GradientDrawable dar = new GradientDrawable();
        dar.setColor(LauncherPrefs.getInstance().getDarkIconColor());
        dar.setShape(GradientDrawable.OVAL);
        GradientDrawable whi = new GradientDrawable();
        whi.setColor(LauncherPrefs.getInstance().getLightIconColor());
        whi.setShape(GradientDrawable.OVAL);
        GradientDrawable txt = new GradientDrawable();
        txt.setColor(LauncherPrefs.getInstance().getIconTextColor());
        txt.setShape(GradientDrawable.OVAL);

        // A 1 dp outline that contrasts with the theme keeps a swatch visible when its color
        // matches the background. For example, a black swatch in dark mode gets a white ring.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            dar.setStroke(ViewUtils.dpToPx(this, 1), Color.WHITE);
            whi.setStroke(ViewUtils.dpToPx(this, 1), Color.WHITE);
            txt.setStroke(ViewUtils.dpToPx(this, 1), Color.WHITE);
        } else {
            dar.setStroke(ViewUtils.dpToPx(this, 1), Color.BLACK);
            whi.setStroke(ViewUtils.dpToPx(this, 1), Color.BLACK);
            txt.setStroke(ViewUtils.dpToPx(this, 1), Color.BLACK);
        }

        binding.divider.setBackground(dar);
        binding.separator.setBackground(whi);
        binding.separatorTwo.setBackground(txt);
        // The box shows as checked only when all three conditions hold: the preference is on,
        // notification listener access is granted and the service instance exists. For example,
        // with the preference on but access revoked, the box shows unchecked while the stored
        // preference stays true until the user toggles it.
        if (LauncherPrefs.getInstance().isShowHomeMenu() && NotificationAccess.isNotificationListenerEnabled(this) && NotificationServiceCustom.myService != null) {
            binding.checkBoxTwo.setChecked(true);
            // Both branches attach the same listener. Checking stores true and, if access or the
            // service is missing, opens the system notification settings. Unchecking stores false.
            binding.checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        LauncherPrefs.getInstance().setShowHomeMenu(true);
                        if (!NotificationAccess.isNotificationListenerEnabled(SettingsNotificationCenter.this) || NotificationServiceCustom.myService == null)
                            NotificationAccess.openNotificationSettings(SettingsNotificationCenter.this);
                    } else LauncherPrefs.getInstance().setShowHomeMenu(false);
                }
            });
        } else {
            binding.checkBoxTwo.setChecked(false);
            binding.checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        LauncherPrefs.getInstance().setShowHomeMenu(true);
                        if (!NotificationAccess.isNotificationListenerEnabled(SettingsNotificationCenter.this) || NotificationServiceCustom.myService == null)
                            NotificationAccess.openNotificationSettings(SettingsNotificationCenter.this);
                    } else LauncherPrefs.getInstance().setShowHomeMenu(false);
                }
            });
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // In dark mode the two cards take the theme color; in light mode they keep their layout
        // color.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            ((CardView) findViewById(2131362202)).setCardBackgroundColor(getThemeColor());
            ((CardView) findViewById(R.id.card11)).setCardBackgroundColor(getThemeColor());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Listeners are attached here before the first refreshSettings call in onResume.
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSettings();
        // Any exception from these visibility changes is swallowed, so the screen still opens.
        try {
            // Without the accessibility service, a warning with a request button is shown. The
            // accessibility strip item is made visible only when the service exists.
            if (AccessibilityServiceExt.instance == null) {
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.textEight.setOnClickListener(this::showDrawDialog);
            } else {
                binding.headerLayout.setVisibility(View.GONE);
                binding.rowFour.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
