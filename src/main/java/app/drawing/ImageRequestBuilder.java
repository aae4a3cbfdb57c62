package app.drawing;

import android.graphics.Bitmap;

import anim.bitmap.BitmapTransform;

import app.references.CloseableRef;

import java.util.List;

public class ImageRequestBuilder {
    private final Source source;
    private List<CloseableRef<Bitmap>> bitmapRefs;

    private int sampleSize;

    private CloseableRef<Bitmap> bitmapRef;

    /**
     * The request takes its own clones through the getters. The finally block then closes the
     * builder's copies, even if construction throws, so the builder holds no references
     * afterwards.
     */
    public ImageRequest build() {
        try {
            return new ImageRequest(this);
        } finally {
            CloseableRef.closeSafely(bitmapRef);
            this.bitmapRef = null;
            CloseableRef.closeAll(bitmapRefs);
            this.bitmapRefs = null;
        }
    }

    ImageRequestBuilder(Source source) {
        this.source = source;
    }

    public BitmapTransform getPostprocessor() {
        return null;
    }

    public List<CloseableRef<Bitmap>> getBitmapRefs() {
        // Returns fresh clones on each call; the caller owns them and must close them.
        return CloseableRef.cloneAll(bitmapRefs);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public Source getSource() {
        return source;
    }

    public CloseableRef<Bitmap> getBitmapRef() {
        return CloseableRef.cloneOrNull(bitmapRef);
    }

    // The transform is not stored.
    public ImageRequestBuilder setPostprocessor(BitmapTransform postprocessor) {
        return this;
    }

    public ImageRequestBuilder setBitmapRefs(List<CloseableRef<Bitmap>> bitmapRefs) {
        // Stores clones, so the caller keeps ownership of the list it passed in and must close it
        // itself.
        this.bitmapRefs = CloseableRef.cloneAll(bitmapRefs);
        return this;
    }

    public ImageRequestBuilder setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public ImageRequestBuilder setBitmapRef(CloseableRef<Bitmap> bitmapRef) {
        this.bitmapRef = CloseableRef.cloneOrNull(bitmapRef);
        return this;
    }


}
