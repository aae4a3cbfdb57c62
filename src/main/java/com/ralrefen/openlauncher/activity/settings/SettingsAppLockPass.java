/*
 * Lets the user set the app-lock secret either as a PIN typed on the custom keyboard or as a
 * pattern drawn on a PatternLockView, and both modes use the same two-step flow. The first
 * complete entry is held in savedPass and the second is compared with it. A match writes the
 * passcode and its lock type to LauncherPrefs, while a mismatch keeps savedPass so the next entry
 * is checked against it again. savedPass also marks the step: empty means the next entry is a
 * first entry, so every restart path (mode toggle, PIN length toggle, buttonConfirm) clears it.
 * buttonConfirm restarts the flow once a first entry exists, and buttonCancel, enabled only after
 * a match, stores the result and leaves.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.R;

import app.overlay.view.TextCallback;

import app.core.LauncherPrefs;

import app.binding.LockScreenBinding2;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import com.andrognito.patternlockview.utils.PatternLockUtils;

import util.Logger;
import util.ViewUtils;

import java.util.List;

public class SettingsAppLockPass extends AppCompatActivity {
    /**
     * Inflated in onCreate before setupListeners runs, so every handler below can rely on it.
     */
    private LockScreenBinding2 binding;

    /**
     * False means PIN entry. It picks the branch that buttonConfirm, buttonCancel and toggleMode
     * take, and so which lock type is written.
     */
    private boolean isPatternMode = false;
    /**
     * The first accepted entry of the current attempt, as PIN text or as a pattern string. It
     * stays empty until one is accepted and is then compared with each later entry.
     */
    private String savedPass = "";

    // Switches between PIN and pattern entry and clears any entered value.
    private void toggleMode() {
        // Clearing here means an entry made in the old mode is never compared with one made in the
        // new mode.
        this.savedPass = "";
        this.isPatternMode = !this.isPatternMode;
        if (this.isPatternMode) {
            this.binding.pinCondition.setText(getString(R.string.desc_pattern_mode));
            this.binding.imageLogo.setImageResource(R.drawable.ic_theme_default);
            this.binding.keyboard.setVisibility(View.GONE);
            // In pattern mode pinCondition is hidden, so imageLogo is left as the only view whose
            // click can switch back to PIN mode.
            this.binding.pinCondition.setVisibility(View.GONE);
            this.binding.lockPattern.setVisibility(View.VISIBLE);
            this.binding.pinDescription.setText(getString(R.string.desc_enter_a_pattern));
            this.binding.pinInput.setVisibility(View.GONE);
        } else {
            this.binding.pinCondition.setText(getString(R.string.desc_pin_mode));
            this.binding.imageLogo.setImageResource(R.drawable.ic_theme_ios);
            this.binding.keyboard.setVisibility(View.VISIBLE);
            this.binding.pinCondition.setVisibility(View.VISIBLE);
            this.binding.lockPattern.setVisibility(View.GONE);
            this.binding.keyboard.setMsg(getString(R.string.desc_enter_a_pin));
            this.binding.pinDescription.setText("");
            this.binding.pinInput.setVisibility(View.VISIBLE);
        }
        // Both buttons start disabled and greyed with swipe_back_shadow_end. Only a first entry
        // re-enables buttonConfirm, and only a matching second entry re-enables buttonCancel.
        this.binding.buttonConfirm.setEnabled(false);
        this.binding.buttonCancel.setEnabled(false);
        this.binding.buttonConfirm.setTextColor(ContextCompat.getColor(this, R.color.swipe_back_shadow_end));
        this.binding.buttonCancel.setTextColor(ContextCompat.getColor(this, R.color.swipe_back_shadow_end));
    }

    private void initViews() {
        // The screen opens in PIN mode: the pattern grid shares the keypad's place.
        this.binding.lockPattern.setVisibility(View.GONE);
    }

    private void setupListeners() {
        // Tapping the title bar leaves through the normal back path without storing anything.
        findViewById(R.id.titleBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsAppLockPass.this.onBackPressed();
            }
        });
        // pinCondition and imageLogo both switch modes, which also throws away a half-finished
        // entry.
        this.binding.pinCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsAppLockPass.this.toggleMode();
            }
        });
        this.binding.imageLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsAppLockPass.this.toggleMode();
            }
        });
        // The stored isAppLockPin4Digit flag picks the starting PIN length. A confirmed PIN
        // writes keyboard.is4Digit() back to it, so the screen reopens with the length last used.
        if (LauncherPrefs.getInstance().isAppLockPin4Digit()) {
            this.binding.pinInput.setText(R.string.pin_4digit);
        } else {
            this.binding.pinInput.setText(R.string.pin_switch_4digit);
        }
        // The keyboard's own length flag is seeded from the same preference as the label, so the
        // label and the expected PIN length agree on open.
        this.binding.keyboard.set4Digit(LauncherPrefs.getInstance().isAppLockPin4Digit());
        this.binding.pinInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard length is flipped first and then read back, so the label always
                // names the new length, not the old one.
                SettingsAppLockPass.this.binding.keyboard.set4Digit(!SettingsAppLockPass.this.binding.keyboard.is4Digit());
                if (SettingsAppLockPass.this.binding.keyboard.is4Digit()) {
                    SettingsAppLockPass.this.binding.pinInput.setText(R.string.pin_4digit);
                } else {
                    SettingsAppLockPass.this.binding.pinInput.setText(R.string.pin_switch_4digit);
                }
                // Changing the length starts over. With savedPass cleared, a first PIN of one
                // length cannot later be compared with a PIN of the other length.
                SettingsAppLockPass.this.savedPass = "";
                SettingsAppLockPass.this.binding.keyboard.reset(false);
                SettingsAppLockPass.this.binding.keyboard.setMsg(SettingsAppLockPass.this.getString(R.string.desc_enter_a_pin));
                SettingsAppLockPass.this.binding.pinDescription.setText("");
                SettingsAppLockPass.this.binding.buttonConfirm.setEnabled(false);
                SettingsAppLockPass.this.binding.buttonCancel.setEnabled(false);
                SettingsAppLockPass.this.binding.buttonConfirm.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.swipe_back_shadow_end));
                SettingsAppLockPass.this.binding.buttonCancel.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.swipe_back_shadow_end));
            }
        });
        this.binding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the current mode from the first entry. In pattern mode the drawn grid
                // is wiped; in PIN mode the keyboard is reset and its prompt restored.
                if (SettingsAppLockPass.this.isPatternMode) {
                    SettingsAppLockPass.this.savedPass = "";
                    SettingsAppLockPass.this.binding.lockPattern.clearPattern();
                    SettingsAppLockPass.this.binding.pinDescription.setText(SettingsAppLockPass.this.getString(R.string.desc_enter_a_pattern));
                } else {
                    SettingsAppLockPass.this.savedPass = "";
                    SettingsAppLockPass.this.binding.keyboard.reset(false);
                    SettingsAppLockPass.this.binding.keyboard.setMsg(SettingsAppLockPass.this.getString(R.string.desc_enter_a_pin));
                    SettingsAppLockPass.this.binding.pinDescription.setText("");
                }
                // After a restart neither button has anything to act on until a new first entry
                // arrives, so both go back to the disabled colour.
                SettingsAppLockPass.this.binding.buttonConfirm.setEnabled(false);
                SettingsAppLockPass.this.binding.buttonCancel.setEnabled(false);
                SettingsAppLockPass.this.binding.buttonConfirm.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.swipe_back_shadow_end));
                SettingsAppLockPass.this.binding.buttonCancel.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.swipe_back_shadow_end));
            }
        });
        this.binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as the finishing button. It is enabled only after a matching second entry,
                // and the empty check stops a tap with no accepted entry from writing a blank
                // passcode.
                if (!TextUtils.isEmpty(SettingsAppLockPass.this.savedPass)) {
                    // The passcode was already written when the entries matched. Here it is stored
                    // again together with the type for the current mode (1 for a pattern, 0 for a
                    // PIN), and then the screen closes.
                    LauncherPrefs.getInstance().setAppLockPasscode(SettingsAppLockPass.this.savedPass);
                    if (SettingsAppLockPass.this.isPatternMode) {
                        LauncherPrefs.getInstance().setAppLockType(1);
                    } else {
                        LauncherPrefs.getInstance().setAppLockType(0);
                    }
                    SettingsAppLockPass.this.onBackPressed();
                }
            }
        });
        // Only onComplete does any work; start, progress and clear events are ignored.
        this.binding.lockPattern.addPatternLockListener(new PatternLockViewListener() {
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
                // The drawn pattern is reduced to a string of dot ids, and that string is what
                // gets compared and stored.
                String pass = PatternLockUtils.patternToString(SettingsAppLockPass.this.binding.lockPattern, ids);
                // Patterns of a single dot are rejected
                if (pass.length() <= 1) {
                    SettingsAppLockPass.this.binding.lockPattern.clearPattern();
                } else if (SettingsAppLockPass.this.savedPass.equals("")) {
                    // Empty savedPass means this is the first pattern. It is saved, the grid is
                    // cleared for the confirming draw, and buttonConfirm is enabled as a way to
                    // start over.
                    ViewUtils.vibrate(SettingsAppLockPass.this, 100);
                    SettingsAppLockPass.this.savedPass = PatternLockUtils.patternToString(SettingsAppLockPass.this.binding.lockPattern, ids);
                    SettingsAppLockPass.this.binding.pinDescription.setText(SettingsAppLockPass.this.getString(R.string.desc_confirm_pattern));
                    SettingsAppLockPass.this.binding.buttonConfirm.setEnabled(true);
                    SettingsAppLockPass.this.binding.buttonConfirm.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.primary_color));
                    SettingsAppLockPass.this.binding.lockPattern.clearPattern();
                } else if (pass.equals(SettingsAppLockPass.this.savedPass)) {
                    // Same string as the first draw: the passcode and lock type 1 are written at
                    // once, and buttonCancel becomes the way out.
                    ViewUtils.vibrate(SettingsAppLockPass.this, 100);
                    SettingsAppLockPass.this.binding.lockPattern.setViewMode(0);
                    SettingsAppLockPass.this.binding.pinDescription.setText(SettingsAppLockPass.this.getString(R.string.desc_pattern_has_been_set));
                    SettingsAppLockPass.this.binding.buttonCancel.setEnabled(true);
                    SettingsAppLockPass.this.binding.buttonCancel.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.primary_color));
                    LauncherPrefs.getInstance().setAppLockPasscode(SettingsAppLockPass.this.savedPass);
                    LauncherPrefs.getInstance().setAppLockType(1);
                } else {
                    // Mismatch: savedPass is kept, so the next draw is compared with the first
                    // pattern again, and the longer vibration (400 against 100) marks the failure.
                    ViewUtils.vibrate(SettingsAppLockPass.this, 400);
                    SettingsAppLockPass.this.binding.lockPattern.setViewMode(2);
                    SettingsAppLockPass.this.binding.pinDescription.setText(SettingsAppLockPass.this.getString(R.string.desc_pattern_does_not_match));
                    SettingsAppLockPass.this.binding.buttonCancel.setEnabled(false);
                    SettingsAppLockPass.this.binding.buttonCancel.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.swipe_back_shadow_end));
                }
            }
        });
        // Receives a PIN from the keyboard and runs the same first, match and mismatch steps as
        // the pattern listener.
        this.binding.keyboard.setKeyBoardPINListener(new TextCallback() {
            @Override
            public void onText(String pin) {
                Logger.log("pin onDone");
                // Example: a first entry 1234 is kept in savedPass and the prompt asks for
                // confirmation. A second 1234 then takes the match branch, while 1235 takes the
                // mismatch branch and leaves 1234 in place for the next try.
                if (SettingsAppLockPass.this.savedPass.isEmpty()) {
                    ViewUtils.vibrate(SettingsAppLockPass.this, 100);
                    SettingsAppLockPass.this.savedPass = pin;
                    SettingsAppLockPass.this.binding.keyboard.setMsg(SettingsAppLockPass.this.getString(R.string.desc_confirm_new_pin));
                    SettingsAppLockPass.this.binding.pinDescription.setText("");
                    SettingsAppLockPass.this.binding.buttonConfirm.setEnabled(true);
                    SettingsAppLockPass.this.binding.buttonConfirm.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.primary_color));
                    SettingsAppLockPass.this.binding.keyboard.reset(false);
                } else if (SettingsAppLockPass.this.savedPass.equals(pin)) {
                    ViewUtils.vibrate(SettingsAppLockPass.this, 100);
                    SettingsAppLockPass.this.binding.keyboard.setMsg(SettingsAppLockPass.this.getString(R.string.desc_pin_has_been_set) + " " + SettingsAppLockPass.this.savedPass);
                    SettingsAppLockPass.this.binding.pinDescription.setText("");
                    SettingsAppLockPass.this.binding.buttonCancel.setEnabled(true);
                    SettingsAppLockPass.this.binding.buttonCancel.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.primary_color));
                    SettingsAppLockPass.this.binding.keyboard.reset(false);
                    // On a match, the passcode, type 0 and the current PIN length are all written
                    // here, before buttonCancel is pressed.
                    LauncherPrefs.getInstance().setAppLockPasscode(SettingsAppLockPass.this.savedPass);
                    LauncherPrefs.getInstance().setAppLockType(0);
                    LauncherPrefs.getInstance().setAppLockPin4Digit(SettingsAppLockPass.this.binding.keyboard.is4Digit());
                } else {
                    ViewUtils.vibrate(SettingsAppLockPass.this, 400);
                    SettingsAppLockPass.this.binding.keyboard.setMsg(SettingsAppLockPass.this.getString(R.string.desc_pin_does_not_match));
                    SettingsAppLockPass.this.binding.pinDescription.setText("");
                    SettingsAppLockPass.this.binding.buttonCancel.setEnabled(false);
                    SettingsAppLockPass.this.binding.buttonCancel.setTextColor(ContextCompat.getColor(SettingsAppLockPass.this, R.color.swipe_back_shadow_end));
                    SettingsAppLockPass.this.binding.keyboard.reset(true);
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the layout tweak and setupListeners below, since both read
        // its views.
        this.binding = LockScreenBinding2.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // On large layouts the pattern grid gets a fixed square size from scaleHDP_450. The cast
        // requires lockPattern's layout params to be ConstraintLayout params and throws otherwise.
        if (getResources().getBoolean(R.bool.defIsLayoutLarge)) {
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) this.binding.lockPattern.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.scaleHDP_450);
            params.height = getResources().getDimensionPixelSize(R.dimen.scaleHDP_450);
            this.binding.lockPattern.setLayoutParams(params);
        }
        // setupListeners also seeds the keyboard's PIN length and label from LauncherPrefs, not
        // just the click handlers.
        setupListeners();
        initViews();
        // Lays the content out behind the status and navigation bars, with sticky immersive
        // behaviour.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
