/*
 * Previews one font style passed in the "style" extra: the labels take its thin, regular, medium,
 * italic and bold faces, and one button shows whether it is the active font. Tapping that button
 * for a font that is not active stores its name in AppPrefs, sets the reset and home-restart
 * flags, and offers to restart home at once. With no usable style extra, onCreate closes the
 * screen straight away.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.activity.Home;
import com.alnolor.base.dao.BaseTypeface;

import util.AppPrefs;
import util.ViewUtils;

import app.binding.ItemElevenTextBinding;

import base.BaseActivity;

import app.core.AppLauncher;
import app.core.LauncherPrefs;

public class SettingsFontsDetail extends BaseActivity {
    private ItemElevenTextBinding binding;
    /**
     * Set from the intent in onCreate. The handlers below rely on it being non-null, which
     * onCreate ensures by finishing otherwise.
     */
    private BaseTypeface.STYLE style;

    private void setupListeners() {
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ViewUtils.openUrl(SettingsFontsDetail.this, "https://fonts.google.com/");
            }
        });
        binding.label11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Acts only when this style is not already the active font, so tapping the button
                // for the active font does nothing.
                if (!AppPrefs.getInstance().getFontName().equals(style.name())) {
                    AppPrefs.getInstance().setFontName(style.name());
                    LauncherPrefs.getInstance().setResetPending(true);
                    LauncherPrefs.getInstance().setHomeRestartPending(true);
                    // The button switches to the active look here, matching what populateViews
                    // shows for the current font.
                    binding.label11.setBackgroundResource(2131230991);
                    binding.label11.setText(getString(2131887044));
                    AlertDialog.Builder builder = AppLauncher.createDialogBuilder(SettingsFontsDetail.this);
                    builder.setMessage(2131887039);
                    // The neutral button's empty listener only closes the dialog. The new font
                    // stays stored because it was saved before the dialog opened.
                    builder.setNeutralButton(2131886274, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton(2131887038, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            LauncherPrefs.getInstance().setHomeRestartPending(true);
                            Intent intent = null;
                            // If getHomeIntent throws, a plain intent for Home is built with no
                            // animation and a new task. The home-restart flag is set again before
                            // the intent starts, and this screen then finishes.
                            try {
                                intent = AppLauncher.getHomeIntent(SettingsFontsDetail.this);
                            } catch (Exception e) {
                                intent = new Intent(SettingsFontsDetail.this, Home.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            startActivity(intent);
                            finish();
                        }
                    });
                    // The dialog is not cancellable, so it closes only through one of its two
                    // buttons.
                    builder.setCancelable(false);
                    builder.create().show();
                }
            }
        });
    }

    /**
     * label1 shows the style's real name and the other labels get its faces. label11 gets the
     * active or inactive background and text, depending on whether the AppPrefs font name equals
     * this style's name.
     */
    private void populateViews() {
        binding.label10.setText(getString(2131887045) + " " + style.getRealName());
        binding.label10.setTypeface(style.getRegular());
        binding.label11.setTypeface(style.getMedium());
        if (AppPrefs.getInstance().getFontName().equals(style.name())) {
            binding.label11.setBackgroundResource(2131230991);
            binding.label11.setText(getString(2131887044));
        } else {
            binding.label11.setBackgroundResource(2131230989);
            binding.label11.setText(getString(2131887043));
        }

        binding.label8.setTypeface(style.getRegular());
        binding.label9.setTypeface(style.getMedium());
        binding.label1.setText(style.getRealName());
        binding.label1.setTypeface(style.getMedium());
        binding.label2.setTypeface(style.getMedium());
        binding.label3.setTypeface(style.getThin());
        binding.label4.setTypeface(style.getRegular());
        binding.label5.setTypeface(style.getItalic());
        binding.label6.setTypeface(style.getMedium());
        binding.label7.setTypeface(style.getBold());

        setupExtras();
    }

    private void setupExtras() {
    }

    @Override
    protected void onCreate(@Nullable Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        binding = ItemElevenTextBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        try {
            // Any failure while reading the extra, such as a missing extras bundle, is swallowed
            // and leaves style null.
            this.style = (BaseTypeface.STYLE) getIntent().getExtras().get("style");
        } catch (Exception e) {
        }
        // Without a style, nothing is populated and no listener is attached; the activity finishes
        // and returns.
        if (this.style == null) {
            finish();
            return;
        }
        populateViews();
        setupListeners();
    }
}
