package app.drawing;

import android.graphics.Bitmap;

/**
 * Pixel source giving size, density, bitmap config and per-frame data by index.
 */
public interface Source {
    int getFormat();

    int getWidth();

    int getHeight();

    int getDensity();

    Bitmap.Config getConfig();

    int getByteCount();

    Frame getFrame(int frameIndex);

    FrameInfo getFrameInfo(int frameIndex);

    boolean isMutable();

    int[] getPixels();
}
