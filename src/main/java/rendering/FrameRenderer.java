package rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

import app.drawing.Layer;

import com.facebook.common.references.CloseableReference;

/**
 * Renders one frame of a Layer into a bitmap. A frame is drawn over the previous frame when the
 * listener has that one cached, otherwise over a cleared bitmap.
 */
public class FrameRenderer {
    private final Layer layer;
    private final FrameListener listener;

    public interface FrameListener {
        void onFrameRendered(int frameId, Bitmap bitmap);

        CloseableReference<Bitmap> getCachedFrame(int frameId);
    }

    public FrameRenderer(Layer layer, FrameListener listener) {
        this.layer = layer;
        this.listener = listener;
    }

    public void renderFrame(int frameNumber, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
        if (frameNumber > 0) {
            CloseableReference<Bitmap> previous = listener.getCachedFrame(frameNumber - 1);
            if (previous != null) {
                try {
                    canvas.drawBitmap(previous.get(), 0, 0, null);
                } finally {
                    previous.close();
                }
            }
        }
        layer.drawFrame(frameNumber, canvas);
        listener.onFrameRendered(frameNumber, bitmap);
    }
}
