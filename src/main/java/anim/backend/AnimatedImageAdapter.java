/*
 * Exposes a drawing Layer's frame count, total duration and per-frame delays through the
 * AnimationInfo interface by forwarding each call unchanged to the wrapped layer.
 */
package anim.backend;

import app.drawing.Layer;
import animation.AnimationInfo;

public class AnimatedImageAdapter implements AnimationInfo {
    private final Layer image;

    public AnimatedImageAdapter(Layer image) {
        this.image = image;
    }

    @Override
    public int getFrameCount() {
        return image.getFrameCount();
    }

    @Override
    public int getDuration() {
        return image.getDuration();
    }

    @Override
    public int getFrameDelay(int frameNumber) {
        return image.getDelay(frameNumber);
    }
}
