/*
 * Runs a two-step PIN entry on the shared lock layout. The keyboard calls onPin with each finished
 * PIN, and savedPass decides whether that PIN is the first entry, a matching confirmation or a
 * mismatch. setLength switches the keyboard between the two lengths and restarts entry; tapping
 * pinInput triggers it. Nothing is stored until both entries match, and Back discards everything.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrefen.openlauncher.R;

import app.binding.LockScreenBinding2;
import app.core.LauncherPrefs;
import app.overlay.view.TextCallback;

import util.ViewUtils;

/**
 * Sets the lock-screen PIN: entered twice, then stored where LockScreenView checks it
 * (getLockPasscode), with passcode type 0 (getLockCodeType) and its length (isLockPin4Digit, true for 4
 * digits). The app-lock twin of this screen is SettingsAppLockPass.
 */
public class SettingsPINActivity extends AppCompatActivity {
    LockScreenBinding2 binding;
    /** The first entry; empty until there is one. */
    String savedPass = "";

    /**
     * Also sets the initial state, since onCreate calls it with the stored length.
     */
    private void setLength(boolean is4Digit) {
        binding.keyboard.set4Digit(is4Digit);
        binding.pinInput.setText(is4Digit ? R.string.pin_4digit : R.string.pin_switch_4digit);
        // A PIN of the other length could never match the first entry.
        savedPass = "";
        binding.keyboard.reset(false);
        binding.keyboard.setMsg(getString(R.string.desc_enter_a_pin));
    }

    void onPin(String pin) {
        // An empty savedPass means this PIN is the first entry.
        if (savedPass.isEmpty()) {
            ViewUtils.vibrate(this, 100);
            savedPass = pin;
            binding.keyboard.setMsg(getString(R.string.desc_confirm_new_pin));
            binding.keyboard.reset(false);
        } else if (savedPass.equals(pin)) {
            ViewUtils.vibrate(this, 100);
            LauncherPrefs.getInstance().setLockPasscode(pin);
            LauncherPrefs.getInstance().setLockCodeType(0);
            // The length stored is the keyboard's current mode, the one both entries were typed
            // at.
            LauncherPrefs.getInstance().setLockPin4Digit(binding.keyboard.is4Digit());
            finish();
        } else {
            // The longer vibration marks a mismatch.
            ViewUtils.vibrate(this, 400);
            binding.keyboard.setMsg(getString(R.string.desc_pin_does_not_match));
            binding.keyboard.reset(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The pattern view and the confirm and cancel buttons of the shared layout are hidden;
        // only the keyboard is used.
        binding.lockPattern.setVisibility(View.GONE);
        binding.pinCondition.setVisibility(View.GONE);
        binding.buttonConfirm.setVisibility(View.GONE);
        binding.buttonCancel.setVisibility(View.GONE);
        binding.pinDescription.setText("");
        findViewById(R.id.titleBar).setOnClickListener(v -> onBackPressed());
        setLength(LauncherPrefs.getInstance().isLockPin4Digit());
        binding.pinInput.setOnClickListener(v -> setLength(!binding.keyboard.is4Digit()));
        binding.keyboard.setKeyBoardPINListener(new TextCallback() {
            @Override
            public void onText(String pin) {
                onPin(pin);
            }
        });
        // Lays the screen out behind the system bars and keeps them hidden until swiped in.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
