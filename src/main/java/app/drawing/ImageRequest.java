/*
 * Holds an image Source, a sample size and optional bitmap references. A request comes from of,
 * which gives a sample size of 0 and no bitmaps, or from an ImageRequestBuilder. The request owns
 * its references until release closes them.
 */
package app.drawing;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.transformation.BitmapTransformation;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;

import java.util.List;

public class ImageRequest {
    private final Source source;
    private List<CloseableReference<Bitmap>> bitmapRefs;
    private CloseableReference<Bitmap> bitmapRef;

    private final int sampleSize;


    private ImageRequest(Source source) {
        this.source = Preconditions.checkNotNull(source);
        this.sampleSize = 0;
    }

    ImageRequest(ImageRequestBuilder builder) {
        // The builder's getters hand out cloned references, so this request holds its own copies.
        this.source = Preconditions.checkNotNull(builder.getSource());
        this.sampleSize = builder.getSampleSize();
        this.bitmapRef = builder.getBitmapRef();
        this.bitmapRefs = builder.getBitmapRefs();
        builder.getPostprocessor();
    }

    public static ImageRequest of(Source source) {
        return new ImageRequest(source);
    }

    public static ImageRequestBuilder builder(Source source) {
        return new ImageRequestBuilder(source);
    }

    public  BitmapTransformation getPostprocessor() {
        // Always null, whatever was given to the builder.
        return null;
    }

    public Source getSource() {
        return source;
    }
    /**
     * Synchronized, and the fields are set to null after closing, so a second call has nothing
     * left to close.
     */
    public synchronized void release() {
        CloseableReference.closeSafely(bitmapRef);
        bitmapRef = null;
        CloseableReference.closeSafely(bitmapRefs);
        bitmapRefs = null;
    }
}
