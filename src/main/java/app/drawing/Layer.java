/*
 * Describes an animated image: its size, loop and repeat counts, duration, frames by index with
 * their delays, drawing a frame onto a Canvas, its ImageRequest, and clipping to a Rect.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;

public interface Layer {
    int getWidth();

    int getHeight();

    int getLoopCount();

    int getDuration();

    int getFrameCount();

    AnimatedImageFrame getFrame(int frameIndex);

    void drawFrame(int frameIndex, Canvas canvas);

    int getDelay(int frameIndex);

    ImageRequest getOptions();

    int getRepeatCount();

    Layer clipTo(Rect rect);

}
