/*
 * Serves animation frames drawn from a Layer: renderFrame asks a FrameRenderer to draw a frame
 * into a bitmap the caller supplies, and the width and height come from the layer. When setBounds
 * clips the layer, the renderer and the layer are replaced together. A shared listener lets each
 * renderer fetch frames that are already held in the BitmapFrameCache.
 */
package anim.backend;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.drawing.Layer;

import frames.Backend;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;

import com.facebook.common.logging.FLog;

import com.facebook.common.references.CloseableReference;

import rendering.FrameRenderer;

public class AnimationBackend implements Backend {
    private static final Class<?> TAG = AnimationBackend.class;
    private final BitmapFrameCache frameCache;
    private Layer image;
    private FrameRenderer renderer;
    /**
     * Every renderer this backend builds uses this same listener. It keeps nothing when a frame is
     * rendered, and it sends cache lookups to the frame cache passed to the constructor.
     */
    private final FrameRenderer.FrameListener frameListener = new FrameRenderer.FrameListener() {
        @Override
        public void onFrameRendered(int frameId, Bitmap bitmap) {

        }

        @Override
        public CloseableReference<Bitmap> getCachedFrame(int frameId) {
            return frameCache.getCachedFrame(frameId);
        }
    };

    public AnimationBackend(BitmapFrameCache frameCache, Layer image) {
        this.frameCache = frameCache;
        this.image = image;
        this.renderer = new FrameRenderer(image, frameListener);
    }

    @Override
    public boolean renderFrame(int frameNumber, Bitmap bitmap) {
        // Only IllegalStateException is caught, logged with the frame number and turned into
        // false; any other runtime exception from the renderer still propagates to the caller.
        try {
            renderer.renderFrame(frameNumber, bitmap);
            return true;
        } catch (final IllegalStateException e) {
            FLog.e(TAG, e, "Rendering of frame unsuccessful. Frame number: %d", frameNumber);
            return false;
        }
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public void setBounds(Rect bounds) {
        // A renderer is bound to one layer when it is created, so a different Layer object from
        // clipping means both must be swapped. If clipTo returns the same object, the current
        // renderer stays.
        Layer n = image.clipTo(bounds);
        if (n != image) {
            image = n;
            renderer = new FrameRenderer(image, frameListener);
        }
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }
}
