/*
 * Runs the same two-step flow as the PIN screen, fed by PatternLockView. onComplete turns the
 * drawn dots into a string with PatternLockUtils.patternToString and hands it to onPattern.
 * onPattern keeps the first string in savedPass and compares the second with it. Only a match
 * writes the passcode and its type, then closes the screen. The keyboard and PIN parts of the
 * shared layout are hidden.
 */
package com.ralrefen.openlauncher.activity.settings;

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

import util.ViewUtils;

/**
 * Sets the lock-screen pattern: drawn twice, then stored where LockScreenView checks it
 * (getLockPasscode) with passcode type 1 (getLockCodeType).
 */
public class SettingsPatternActivity extends AppCompatActivity {
    LockScreenBinding2 binding;
    /** The first pattern; empty until there is one. */
    String savedPass = "";

    void onPattern(String pass) {
        // Patterns of a single dot are rejected
        if (pass.length() <= 1) {
            // The drawing is cleared and savedPass is left as it was, at either step.
            binding.lockPattern.clearPattern();
        } else if (savedPass.isEmpty()) {
            ViewUtils.vibrate(this, 100);
            savedPass = pass;
            binding.pinDescription.setText(getString(R.string.desc_confirm_pattern));
            binding.lockPattern.clearPattern();
        } else if (pass.equals(savedPass)) {
            ViewUtils.vibrate(this, 100);
            LauncherPrefs.getInstance().setLockPasscode(pass);
            LauncherPrefs.getInstance().setLockCodeType(1);
            finish();
        } else {
            // On a mismatch savedPass is kept and the view is not cleared here, so the next
            // drawing is again compared with the first one.
            ViewUtils.vibrate(this, 400);
            binding.lockPattern.setViewMode(2);
            binding.pinDescription.setText(getString(R.string.desc_pattern_does_not_match));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.keyboard.setVisibility(View.GONE);
        binding.pinCondition.setVisibility(View.GONE);
        binding.pinInput.setVisibility(View.GONE);
        binding.buttonConfirm.setVisibility(View.GONE);
        binding.buttonCancel.setVisibility(View.GONE);
        binding.pinDescription.setText(getString(R.string.desc_enter_a_pattern));
        findViewById(R.id.titleBar).setOnClickListener(v -> onBackPressed());
        // Only onComplete acts; the other callbacks are required by the interface and left empty.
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
                onPattern(PatternLockUtils.patternToString(binding.lockPattern, ids));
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
