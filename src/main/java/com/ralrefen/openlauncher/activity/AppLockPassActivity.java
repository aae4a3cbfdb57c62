/*
 * Checks the app-lock secret before opening another app's activity. onCreate shows only one input,
 * chosen by getAppLockType, and wires that input's completion callback to check. check compares
 * the entered string with the stored passcode. On a match it launches the target and closes;
 * otherwise it shows the failure state and leaves the same input live for another try.
 */
package com.ralrefen.openlauncher.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.ralrefen.openlauncher.R;

import java.util.List;

import app.binding.LockScreenBinding2;
import app.core.LauncherPrefs;
import app.overlay.view.TextCallback;

import util.ViewUtils;

/**
 * Asks for the app-lock password set in SettingsAppLockPass (secret in getAppLockPasscode, type in
 * getAppLockType: 1 pattern, otherwise PIN of isAppLockPin4Digit's length). The right one
 * opens the component named by the "packageName" and "className" extras and closes this screen.
 */
public class AppLockPassActivity extends AppCompatActivity {
    LockScreenBinding2 binding;

    /**
     * pass must be in the same string form as the stored passcode: the pattern string from
     * patternToString or the keyboard's PIN text.
     */
    void check(String pass) {
        if (pass.equals(LauncherPrefs.getInstance().getAppLockPasscode())) {
            // A short buzz confirms success; the failure branch uses a longer one (400 ms) so the
            // two feel different.
            ViewUtils.vibrate(this, 100);
            Intent intent = new Intent();
            // Both extras must be set by whoever starts this screen, since they alone name the
            // target.
            intent.setComponent(new ComponentName(getIntent().getStringExtra("packageName"), getIntent().getStringExtra("className")));
            startActivity(intent);
            // Finishing removes the lock screen from the back stack, so leaving the opened app
            // does not land on it again.
            finish();
        } else {
            ViewUtils.vibrate(this, 400);
            if (LauncherPrefs.getInstance().getAppLockType() == 1) {
                // Mode 2 is the pattern library's wrong state, shown with the wrong-pattern text
                // below.
                binding.lockPattern.setViewMode(2);
                binding.pinDescription.setText(getString(R.string.pattern_wrong));
            } else {
                // PIN failure shows an error and the try-again message, then resets the keyboard
                // for a new entry.
                binding.keyboard.showError(true);
                binding.keyboard.setMsg(getString(R.string.try_again));
                binding.keyboard.reset(true);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // These views of the layout take no part in checking and stay hidden; only the pattern
        // view or keyboard chosen below takes input.
        binding.pinCondition.setVisibility(View.GONE);
        binding.pinInput.setVisibility(View.GONE);
        binding.buttonConfirm.setVisibility(View.GONE);
        binding.buttonCancel.setVisibility(View.GONE);
        // Tapping the title bar acts as back, leaving without opening the target.
        findViewById(R.id.titleBar).setOnClickListener(v -> onBackPressed());
        if (LauncherPrefs.getInstance().getAppLockType() == 1) {
            binding.keyboard.setVisibility(View.GONE);
            binding.pinDescription.setText(getString(R.string.draw_pattern));
            binding.lockPattern.addPatternLockListener(new PatternLockViewListener() {
                @Override
                public void onStarted() {
                }

                @Override
                public void onProgress(List<PatternLockView.Dot> ids) {
                }

                @Override
                public void onCleared() {
                }

                @Override
                public void onComplete(List<PatternLockView.Dot> ids) {
                    // Only a finished pattern is checked; start, progress and clear are ignored.
                    check(PatternLockUtils.patternToString(binding.lockPattern, ids));
                }
            });
        } else {
            binding.lockPattern.setVisibility(View.GONE);
            binding.pinDescription.setText("");
            // The keyboard's length follows the stored PIN setting, and onText hands the entered
            // PIN to check.
            binding.keyboard.set4Digit(LauncherPrefs.getInstance().isAppLockPin4Digit());
            binding.keyboard.setMsg(getString(R.string.enter_code));
            binding.keyboard.setKeyBoardPINListener(new TextCallback() {
                @Override
                public void onText(String pin) {
                    check(pin);
                }
            });
        }
        // Lays the screen out under the system bars, with immersive sticky mode so the bars hide
        // again after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
