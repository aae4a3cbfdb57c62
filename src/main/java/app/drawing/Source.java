/*
 * Describes an image's format, size, density, bitmap config, byte count, mutability and pixels,
 * along with its animation frames and per-frame info looked up by index.
 */
package app.drawing;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;

public interface Source {
    int getFormat();

    int getWidth();

    int getHeight();

    int getDensity();

    Bitmap.Config getConfig();

    int getByteCount();

    AnimatedImageFrame getFrame(int frameIndex);

    AnimatedDrawableFrameInfo getFrameInfo(int frameIndex);

    boolean isMutable();

    int[] getPixels();
}
