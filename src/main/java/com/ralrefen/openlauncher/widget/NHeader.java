/*
 * Builds the header of the notification lists: large time and date text, with a media row under
 * them that holds a title and previous, play/pause and next buttons. The caller supplies the time
 * and date strings and decides when the media row appears, through updateMediaController. Every
 * media action reads the controller from the notification service's static instance at the moment
 * it is used. If that service or its controller is absent, the buttons do nothing and refresh
 * leaves the row unchanged. The themed flag is shared between initTheme, applyTheme and refresh,
 * and it decides whether the text is black or white.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.service.NotificationServiceCustom;

import app.overlay.view.IntCallback;

/**
 * Header row of the notification lists: time and date, and below them the media controls of the
 * active media session when there is one.
 */
public class NHeader extends LinearLayout {
    private final TextView timeText;
    private final TextView dateText;
    private final LinearLayout mediaRow;
    private final TextView mediaTitle;
    private final ImageView playButton;
    /**
     * Only applyTheme recolours the text; refresh calls it again, so a flag stored by initTheme
     * takes effect on the next refresh.
     */
    private boolean themed;

    public NHeader(Context context) {
        this(context, null);
    }

    public NHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        timeText = new TextView(context);
        timeText.setTextSize(56);
        timeText.setGravity(Gravity.CENTER);
        addView(timeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dateText = new TextView(context);
        dateText.setTextSize(18);
        dateText.setGravity(Gravity.CENTER);
        addView(dateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mediaRow = new LinearLayout(context);
        mediaRow.setGravity(Gravity.CENTER_VERTICAL);
        // The row stays hidden until updateMediaController reports a connected session.
        mediaRow.setVisibility(GONE);
        mediaTitle = new TextView(context);
        mediaTitle.setSingleLine(true);
        // The title takes weight 1 over zero width, so it fills whatever space the fixed-size
        // buttons leave and is cut to one line.
        mediaRow.addView(mediaTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // newButton appends to mediaRow, so the creation order here (previous, play, next) is the
        // order on screen. It also needs mediaRow to exist already.
        ImageView prev = newButton(android.R.drawable.ic_media_previous);
        playButton = newButton(android.R.drawable.ic_media_play);
        ImageView next = newButton(android.R.drawable.ic_media_next);
        prev.setOnClickListener(v -> {
            MediaController mc = getController();
            if (mc != null) mc.getTransportControls().skipToPrevious();
        });
        playButton.setOnClickListener(v -> {
            MediaController mc = getController();
            if (mc == null) return;
            PlaybackState state = mc.getPlaybackState();
            // Only a playing state pauses; a missing state or any other state sends play.
            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                mc.getTransportControls().pause();
            } else {
                mc.getTransportControls().play();
            }
            // The play icon is not switched at once; the title and icon are re-read from the
            // session 300 ms later.
            postDelayed(this::refresh, 300);
        });
        next.setOnClickListener(v -> {
            MediaController mc = getController();
            if (mc != null) mc.getTransportControls().skipToNext();
        });
        addView(mediaRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private ImageView newButton(int res) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(res);
        // The buttons are 40 dp square, for example 120 px at a density of 3.
        int size = (int) (getResources().getDisplayMetrics().density * 40);
        mediaRow.addView(button, new LayoutParams(size, size));
        return button;
    }

    private static MediaController getController() {
        // This reads the service's static field on every call, so the result follows the service
        // as it starts and stops rather than being cached.
        NotificationServiceCustom service = NotificationServiceCustom.myService;
        return service == null ? null : service.getMediaController();
    }

    /**
     * This only stores the flag and changes no colours; call applyTheme or refresh to apply it.
     */
    public void initTheme(boolean themed) {
        this.themed = themed;
    }

    public void applyTheme(boolean themed) {
        this.themed = themed;
        // Themed means black text and unthemed means white; the buttons keep their own drawables.
        int color = themed ? 0xFF000000 : 0xFFFFFFFF;
        timeText.setTextColor(color);
        dateText.setTextColor(color);
        mediaTitle.setTextColor(color);
    }

    public void setTimeAndDate(String time, String date) {
        timeText.setText(time);
        dateText.setText(date);
    }

    /**
     * Shows or hides the media row. The listener hears 1 when the row is shown and 0 when hidden.
     */
    public void updateMediaController(boolean connected, IntCallback listener) {
        mediaRow.setVisibility(connected ? VISIBLE : GONE);
        // Session data is read only when the row is being shown; hiding it leaves the last title
        // and icon in place.
        if (connected) refresh();
        // The listener is told 1 or 0 even when the visibility did not change.
        if (listener != null) listener.onValue(connected ? 1 : 0);
    }

    /**
     * Reads title and play state from the active session again.
     */
    public void refresh() {
        MediaController mc = getController();
        // With no controller, the row keeps its previous title, icon and colours.
        if (mc == null) return;
        MediaMetadata metadata = mc.getMetadata();
        mediaTitle.setText(metadata == null ? "" : metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        PlaybackState state = mc.getPlaybackState();
        // The button shows pause while the session is playing and play in any other case,
        // including when there is no state.
        playButton.setImageResource(state != null && state.getState() == PlaybackState.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Reapplying the stored theme keeps the title colour in step with the time and date text.
        applyTheme(themed);
    }
}
