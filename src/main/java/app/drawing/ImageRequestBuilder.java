/*
 * Gathers a source, a sample size and bitmap references, then build makes an ImageRequest from
 * them. Each setter stores a clone of the reference it is given, so the caller keeps and must
 * close its own. The getters hand out further clones for the request to own. build then closes the
 * builder's copies and sets them to null, so a second build gets no bitmaps.
 */
package app.drawing;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.transformation.BitmapTransformation;

import com.facebook.common.references.CloseableReference;

import java.util.List;

public class ImageRequestBuilder {
    private final Source source;
    private List<CloseableReference<Bitmap>> bitmapRefs;

    private int sampleSize;

    private CloseableReference<Bitmap> bitmapRef;

    public ImageRequest build() {
        // The finally block runs whether or not construction throws, so the builder's copies are
        // always closed.
        try {
            return new ImageRequest(this);
        } finally {
            CloseableReference.closeSafely(bitmapRef);
            this.bitmapRef = null;
            CloseableReference.closeSafely(bitmapRefs);
            this.bitmapRefs = null;
        }
    }

    ImageRequestBuilder(Source source) {
        this.source = source;
    }

    public BitmapTransformation getPostprocessor() {
        // Always null, since setPostprocessor keeps nothing.
        return null;
    }

    public List<CloseableReference<Bitmap>> getBitmapRefs() {
        // Returns a clone, or null when no list is set; the caller owns the result.
        return CloseableReference.cloneOrNull(bitmapRefs);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public Source getSource() {
        return source;
    }

    public CloseableReference<Bitmap> getBitmapRef() {
        return CloseableReference.cloneOrNull(bitmapRef);
    }

    // The transform is not stored.
    public ImageRequestBuilder setPostprocessor(BitmapTransformation postprocessor) {
        return this;
    }

    public ImageRequestBuilder setBitmapRefs(List<CloseableReference<Bitmap>> bitmapRefs) {
        // Stores a clone; passing null leaves no list set.
        this.bitmapRefs = CloseableReference.cloneOrNull(bitmapRefs);
        return this;
    }

    public ImageRequestBuilder setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public ImageRequestBuilder setBitmapRef(CloseableReference<Bitmap> bitmapRef) {
        // Stores a clone; passing null leaves no reference set.
        this.bitmapRef = CloseableReference.cloneOrNull(bitmapRef);
        return this;
    }


}
