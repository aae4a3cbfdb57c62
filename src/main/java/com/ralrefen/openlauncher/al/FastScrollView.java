/*
 * A side index that lists the distinct first characters of the shown apps, one per line, and
 * reports the letter under the finger while it is touched or dragged. Touch positions map onto the
 * letters collected by the last updateLetters call, so that method needs calling whenever the
 * shown apps change.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.model.App;
import com.alnolor.base.view.TextViewExt;

import java.util.ArrayList;

import app.core.AppManager;

public class FastScrollView extends TextViewExt {

    private final ArrayList<String> letters = new ArrayList<>();
    private int lastIndex = -1;
    private OnLetterSelectedListener listener;

    public static interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    public FastScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {

    }

    public void updateLetters() {
        try {
            // Letters keep their order of first appearance in getShownApps, with duplicates
            // skipped; any exception is swallowed, which can leave the letters partly collected
            // and the shown text stale.
            letters.clear();
            StringBuilder stringBuilder = new StringBuilder();
            for (App it : AppManager.getInstance(getContext()).getShownApps()) {
                if (letters.contains(it.getFirstChar())) continue;
                letters.add(it.getFirstChar());
                if (stringBuilder.length() != 0) stringBuilder.append("\n");
                stringBuilder.append(it.getFirstChar());
            }
            setText(stringBuilder.toString());
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Resetting on ACTION_DOWN lets a new touch report the same letter again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) lastIndex = -1;
        if (event.getY() < 0 || event.getY() > getHeight()) return true;
        // The view height is split evenly among the letters: 26 letters in 520 px give 20 px each,
        // so y = 45 selects index 2. With no letters the slice is infinite, the index is 0, and
        // the size check stops the call.
        float textSize = (float) getHeight() / letters.size();
        int index = (int) (event.getY() / textSize);
        // During a drag, a letter is reported only when the finger moves into a different slice.
        if (index == lastIndex) return true;
        if (listener != null && letters.size() > index) {
            lastIndex = index;
            listener.onLetterSelected(letters.get(index));
        }
        return true;
    }

    public void setFastScrollViewListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }


}
