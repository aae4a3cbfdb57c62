package frames;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Draws the frames of an animation into bitmaps of its size; AnimationBackend implements it.
 */
public interface Backend {
    boolean renderFrame(int frameNumber, Bitmap bitmap);

    int getHeight();

    void setBounds(Rect bounds);

    int getWidth();
}
