package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.LauncherPrefs;
import app.overlay.view.OverlayCallback;

/**
 * A dimmed overlay that points at one view: a copy of that view is drawn at its screen position,
 * with a text below. A tap dismisses it, marks the hint as shown and calls the callback.
 */
public class TutorialView extends FrameLayout {
    private final ImageView image;
    private final TextView text;
    private String hintId;
    private OverlayCallback callback;

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(0xB3000000);
        image = new ImageView(context);
        addView(image, new LayoutParams(0, 0));
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> dismiss());
    }

    /**
     * wh is the width and height of the highlighted view and location its position on screen.
     */
    public void showHint(Drawable drawable, String message, String id, int[] wh, int[] location, OverlayCallback cb) {
        hintId = id;
        callback = cb;
        image.setImageDrawable(drawable);
        LayoutParams lp = (LayoutParams) image.getLayoutParams();
        lp.width = wh[0];
        lp.height = wh[1];
        image.setLayoutParams(lp);
        int[] own = new int[2];
        getLocationOnScreen(own);
        image.setX(location[0] - own[0]);
        image.setY(location[1] - own[1]);
        text.setText(message);
        text.setY(location[1] - own[1] + wh[1] + getResources().getDisplayMetrics().density * 16);
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
        image.setImageDrawable(null);
        if (hintId != null) {
            LauncherPrefs.getInstance().resetAppVisibility(hintId);
            hintId = null;
        }
        if (callback != null) {
            OverlayCallback cb = callback;
            callback = null;
            cb.onAction();
        }
    }
}
