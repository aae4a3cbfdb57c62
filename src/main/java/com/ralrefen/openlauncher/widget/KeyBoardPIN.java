/*
 * Runs a numeric PIN pad that collects digits into a buffer and shows one marker per required
 * position. The required length is 4 in 4-digit mode and 6 otherwise. Digit keys append to the
 * buffer until it is full. On the keystroke that fills it, the registered TextCallback receives
 * the code once. The buffer is not cleared after that callback, so the caller must call reset or
 * showError before another code can be typed.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.overlay.view.TextCallback;

/**
 * A PIN pad: a message, one dot per entered digit and the keys 0-9 with a delete key. When the
 * code reaches 4 digits (or 6 when not in 4-digit mode) the listener gets it.
 */
public class KeyBoardPIN extends LinearLayout {
    private final TextView msgText;
    private final TextView dotsText;
    private final StringBuilder code = new StringBuilder();
    /**
     * Starts in 4-digit mode; set4Digit switches the mode and clears any partial entry.
     */
    private boolean fourDigit = true;
    private TextCallback listener;

    public KeyBoardPIN(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        msgText = new TextView(context);
        msgText.setTextColor(0xFFFFFFFF);
        msgText.setTextSize(18);
        msgText.setGravity(Gravity.CENTER);
        addView(msgText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dotsText = new TextView(context);
        dotsText.setTextColor(0xFFFFFFFF);
        dotsText.setTextSize(24);
        dotsText.setGravity(Gravity.CENTER);
        addView(dotsText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // The twelve labels fill a 3-column grid row by row. The empty label takes the bottom-left
        // cell without a listener, which keeps 0 centred under 8. The last label is the delete
        // key.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        int size = (int) (getResources().getDisplayMetrics().density * 72);
        for (String label : labels) {
            TextView key = new TextView(context);
            key.setText(label);
            key.setTextColor(0xFFFFFFFF);
            key.setTextSize(28);
            key.setGravity(Gravity.CENTER);
            // The delete label is matched before the empty check, so it gets onDelete rather than
            // being typed as a digit.
            if (label.equals("\u232B")) {
                key.setOnClickListener(v -> onDelete());
            } else if (!label.isEmpty()) {
                key.setOnClickListener(v -> onDigit(label));
            }
            keys.addView(key, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
        addView(keys, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateDots();
    }

    private void onDigit(String digit) {
        // Once the buffer is full, further digits are dropped, so the listener never sees a code
        // longer than length().
        if (code.length() >= length()) return;
        code.append(digit);
        updateDots();
        // This fires only on the exact keystroke that reaches the length. A listener set after the
        // code is full hears nothing until the pad has been reset.
        if (code.length() == length() && listener != null) {
            listener.onText(code.toString());
        }
    }

    private void onDelete() {
        // Delete on an empty buffer only redraws.
        if (code.length() > 0) code.deleteCharAt(code.length() - 1);
        updateDots();
    }

    private int length() {
        return fourDigit ? 4 : 6;
    }

    private void updateDots() {
        StringBuilder dots = new StringBuilder();
        // The first marker stands for each entered digit and the second for each remaining
        // position, separated by single spaces; 2 digits in 4-digit mode give two of the first and
        // two of the second.
        for (int i = 0; i < length(); i++) {
            dots.append(i < code.length() ? "\u25CF" : "\u25CB");
            if (i < length() - 1) dots.append(' ');
        }
        dotsText.setText(dots);
    }

    public void setKeyBoardPINListener(TextCallback listener) {
        this.listener = listener;
    }

    public void setMsg(String msg) {
        msgText.setText(msg);
    }

    /**
     * An error clears the entered code and shakes the dots.
     */
    public void showError(boolean error) {
        // Passing false leaves the entered code and the dots as they are.
        if (error) {
            reset(true);
        }
    }

    public void set4Digit(boolean fourDigit) {
        this.fourDigit = fourDigit;
        // The length changes here, so a partial entry is cleared so that it cannot already exceed
        // or match the new length.
        reset(false);
    }

    public boolean is4Digit() {
        return fourDigit;
    }

    /**
     * Clears the entered code; with shake the dots shake as a wrong-code sign.
     */
    public void reset(boolean shake) {
        code.setLength(0);
        updateDots();
        if (shake) {
            // The dots move 20 px right over 60 ms, then the end action brings them back to 0 over
            // another 60 ms.
            dotsText.animate().translationX(20f).setDuration(60).withEndAction(() ->
                    dotsText.animate().translationX(0f).setDuration(60).start()).start();
        }
    }
}
