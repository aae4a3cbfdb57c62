/*
 * Desktop settings screen showing grid size, several on/off options, a contacts option and two
 * colour swatches, all read from and written to the LauncherPrefs singleton. onCreate inflates the
 * binding, fills the views through refresh and only then attaches the listeners. Each value
 * dialog, colour picker or checkbox change stores its value and sets the home-restart flag. Value
 * dialogs and colour pickers then call updateViews to redraw, while a checkbox already shows its
 * new state. Turning the contacts option on without READ_CONTACTS can raise a prompt that requests
 * that permission.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.ColorPickerDialog;

import app.binding.LayoutBinding;
import app.core.AppLauncher;
import app.core.LauncherPrefs;
import app.core.ValueSelectListener;
import app.overlay.view.ColorItemView;

import util.ViewUtils;

import base.BaseActivity;

import com.skydoves.colorpickerview.ColorEnvelope;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * Desktop settings screen. Every control writes straight to LauncherPrefs, and each write is
 * paired with setHomeRestartPending(true). updateViews redraws the labels, checkboxes and colour swatches
 * from the stored values.
 */
public class SettingsDesktop extends BaseActivity {
    /**
     * Created in onCreate. Every handler and updateViews reads it, so none of them may run before
     * inflation.
     */
    private LayoutBinding binding;

    /**
     * Each row either opens a dialog or flips its checkbox. The checkbox listeners are the only
     * place those flags are stored, so a tap on the row and a direct tap on the box take the same
     * path. This must run after refresh; see onCreate.
     */
    private void setupListeners() {
        binding.linearLayoutFirst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.linearLayoutSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens on the stored column count. Choosing a value also marks the
                // desktop for reload before the labels are redrawn.
                AppLauncher.showValueDialog(SettingsDesktop.this, getString(2131887017), 2, 8, LauncherPrefs.getInstance().getGridColumns(), new ValueSelectListener() {
                    public void onValueSelected(int value) {
                        LauncherPrefs.getInstance().setGridColumns(value);
                        LauncherPrefs.getInstance().setDesktopReloadPending(true);
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                        updateViews();
                    }
                });
            }
        });
        binding.linearLayoutThird.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Works like the column dialog. The stored row count starts the dialog, and a
                // choice stores it and marks both the desktop reload and the home restart before
                // the labels are redrawn.
                AppLauncher.showValueDialog(SettingsDesktop.this, getString(2131887019), 2, 8, LauncherPrefs.getInstance().getGridRows(), new ValueSelectListener() {
                    public void onValueSelected(int value) {
                        LauncherPrefs.getInstance().setGridRows(value);
                        LauncherPrefs.getInstance().setDesktopReloadPending(true);
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                        updateViews();
                    }
                });
            }
        });
        binding.relativeLayoutSeventh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flipping the box fires its change listener below, which is what stores the new
                // value.
                binding.checkBoxFifth.setChecked(!binding.checkBoxFifth.isChecked());
            }
        });
        binding.checkBoxFifth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
                // _param2 is the box's new checked state, stored as the bottom-bar flag.
                LauncherPrefs.getInstance().setShowBottomBar(_param2);
                LauncherPrefs.getInstance().setHomeRestartPending(true);
            }
        });
        binding.relativeLayoutThird.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                binding.checkBoxFirst.setChecked(!binding.checkBoxFirst.isChecked());
            }
        });
        binding.checkBoxFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setShowTitles(isChecked);
                LauncherPrefs.getInstance().setHomeRestartPending(true);
            }
        });
        binding.relativeLayoutFourth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                binding.checkBoxSecond.setChecked(!binding.checkBoxSecond.isChecked());
            }
        });
        binding.checkBoxSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setShowNavBar(isChecked);
                LauncherPrefs.getInstance().setHomeRestartPending(true);
            }
        });
        binding.relativeLayoutFifth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                binding.checkBoxThird.setChecked(!binding.checkBoxThird.isChecked());
            }
        });
        binding.checkBoxThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setShowStatusBarIcons(isChecked);
                LauncherPrefs.getInstance().setHomeRestartPending(true);
            }
        });
        binding.relativeLayoutSixth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _view) {
                binding.checkBoxFourth.setChecked(!binding.checkBoxFourth.isChecked());
            }
        });
        binding.checkBoxFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LauncherPrefs.getInstance().setSlideMenuContactsEnabled(isChecked);
                LauncherPrefs.getInstance().setHomeRestartPending(true);
                // The contacts flag is saved before the permission check, so declining the dialog
                // still leaves it on. The prompt appears only when it is turned on while
                // READ_CONTACTS is not granted.
                if (isChecked && ContextCompat.checkSelfPermission(SettingsDesktop.this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = AppLauncher.createDialogBuilder(SettingsDesktop.this);
                    builder.setTitle(getString(2131887007));
                    builder.setMessage(getString(2131887009));
                    // The negative button only closes the dialog, and the contacts flag stays on
                    // without the permission.
                    builder.setNegativeButton(2131886374, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton(2131886121, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // requestPermissions exists only from API 23. Below that version
                            // nothing is requested. The result comes back to the activity's
                            // permission callback with request code 1256.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                SettingsDesktop.this.requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS}, 1256);
                        }
                    });
                    // The dialog is not cancellable, so the user must choose one of its two
                    // buttons.
                    builder.setCancelable(false);
                    builder.create().show();
                }
            }
        });
        // The label colour row opens showColorDialog, whose positive action is the
        // ColorSelectListener class.
        binding.relativeLayoutEighth.setOnClickListener(this::showColorDialog);

        binding.relativeLayoutSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same setup as showColorDialog, but for the home layout colour and with the
                // positive action written inline. It stores the picked colour through
                // setHomeLayout, flags a restart and redraws the swatches. The negative button
                // only dismisses the dialog.
                ColorPickerDialog.Builder builder = AppLauncher.createColorPickerBuilder(SettingsDesktop.this);
                builder.setTitle(getString(2131887014)).setPositiveButton(getString(2131886964), new ColorEnvelopeListener() {
                    public void onColorSelected(ColorEnvelope slot, boolean fromSystem) {
                        LauncherPrefs.getInstance().setHomeLayout(slot.getColor());
                        LauncherPrefs.getInstance().setHomeRestartPending(true);
                        updateViews();
                    }
                }).setNegativeButton(getString(2131886274), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(12);
                // The picker view is configured after the builder chain. It starts on the stored
                // colour and uses a ColorItemView built from a layout resource as its flag.
                ColorPickerView colorpicker = builder.getColorPickerView();
                colorpicker.setInitialColor(LauncherPrefs.getInstance().getHomeLayout());
                colorpicker.setFlagView(new ColorItemView(SettingsDesktop.this, 2131558746));
                builder.show();
            }
        });
    }

    /**
     * Thin wrapper that onCreate uses to fill every view from storage.
     */
    private void refresh() {
        updateViews();
    }

    /**
     * Colour picker for the label colour. ColorSelectListener stores the choice and redraws the
     * swatches.
     */
    private void showColorDialog(View _view) {
        ColorPickerDialog.Builder builder = AppLauncher.createColorPickerBuilder(this);
        // The alpha and brightness bars are attached, so the picked value can carry an alpha below
        // full.
        builder.setTitle(getString(2131887016)).setPositiveButton(getString(2131886964), new ColorSelectListener(this)).setNegativeButton(getString(2131886274), new CancelListener(this)).attachAlphaSlideBar(true).attachBrightnessSlideBar(true).setBottomSpace(12);
        ColorPickerView colorpicker = builder.getColorPickerView();
        colorpicker.setInitialColor(LauncherPrefs.getInstance().getLabelColor());
        colorpicker.setFlagView(new ColorItemView(this, 2131558746));
        builder.show();
    }

    /**
     * Package-private so ColorSelectListener can call it. Every value is reread from
     * LauncherPrefs. setChecked with the state a box already has does not fire its listener, so
     * calling this after a toggle stores nothing again.
     */
    final void updateViews() {
        // Each label joins a string resource and the stored value with a space. For example, a
        // stored column count of 5 gives the resource text followed by " 5".
        this.binding.textViewEleventh.setText(this.getString(2131887018) + " " + LauncherPrefs.getInstance().getGridColumns());
        this.binding.textViewNinth.setText(this.getString(2131887020) + " " + LauncherPrefs.getInstance().getGridRows());
        // The resource text contains the token xxxxxx, which is replaced by the app name; replace
        // changes every occurrence.
        this.binding.textViewTwentyFirst.setText(this.getString(2131887011).replace("xxxxxx", this.getString(R.string.app_name)));
        this.binding.checkBoxFifth.setChecked(LauncherPrefs.getInstance().isShowBottomBar());
        this.binding.checkBoxFirst.setChecked(LauncherPrefs.getInstance().isShowTitles());
        this.binding.checkBoxSecond.setChecked(LauncherPrefs.getInstance().isShowNavBar());
        this.binding.checkBoxThird.setChecked(LauncherPrefs.getInstance().isShowStatusBarIcons());
        // Two round swatches: the first takes the home layout colour, the second the label colour.
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(LauncherPrefs.getInstance().getHomeLayout());
        // Each swatch is a filled circle.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(LauncherPrefs.getInstance().getLabelColor());
        gradientDrawable2.setShape(GradientDrawable.OVAL);
        // The 1 dp outline is white in dark mode and black otherwise, so a swatch close to the
        // background colour still shows its edge.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            gradientDrawable.setStroke(ViewUtils.dpToPx(this, 1), Color.WHITE);
            gradientDrawable2.setStroke(ViewUtils.dpToPx(this, 1), Color.WHITE);
        } else {
            gradientDrawable.setStroke(ViewUtils.dpToPx(this, 1), Color.BLACK);
            gradientDrawable2.setStroke(ViewUtils.dpToPx(this, 1), Color.BLACK);
        }

        // dividerFirst shows the home layout colour and dividerSecond shows the label colour.
        this.binding.dividerFirst.setBackground(gradientDrawable);
        this.binding.dividerSecond.setBackground(gradientDrawable2);
        this.binding.checkBoxFourth.setChecked(LauncherPrefs.getInstance().isSlideMenuContactsEnabled());
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        // Only in dark mode do three card views, found by id, get getCardColor as their
        // background; light mode keeps the layout's colours.
        if (LauncherPrefs.getInstance().isDarkMode()) {
            CardView cv1 = this.findViewById(2131362203);
            CardView cv2 = this.findViewById(2131362204);
            CardView cv3 = this.findViewById(2131362205);
            cv1.setCardBackgroundColor(this.getCardColor());
            cv2.setCardBackgroundColor(this.getCardColor());
            cv3.setCardBackgroundColor(this.getCardColor());
        }
    }

    /**
     * Order matters here. The binding is inflated and set as content, refresh fills the views, and
     * only then are listeners attached. As a result, the first setChecked calls store nothing and
     * do not flag a home restart just because the screen was opened.
     */
    @Override
    protected void onCreate(@Nullable Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = LayoutBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        refresh();
        setupListeners();
    }
}
