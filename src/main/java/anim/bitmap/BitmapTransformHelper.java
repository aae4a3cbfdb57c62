package anim.bitmap;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.transformation.BitmapTransformation;

public final class BitmapTransformHelper {

    /**
     * Applies a bitmap transform to the referenced bitmap, marking the bitmap as having alpha
     * first when the transform requires it.
     *
     * @return true if the transformation was applied to the bitmap, and false if either the
     * transform or bitmap reference were null.
     */
    public static boolean applyTransform(BitmapTransformation transform, CloseableReference<Bitmap> bitmapRef) {
        // Check parameters.
        if (transform == null || bitmapRef == null) {
            return false;
        }

        Bitmap bitmap = bitmapRef.get();
        // The alpha flag is only ever set, never cleared here, and it is set before transform runs
        // so the transform sees a bitmap already marked as having alpha.
        if (transform.modifiesTransparency()) {
            // Mark the bitmap as having alpha before it is transformed.
            bitmap.setHasAlpha(true);
        }

        // Apply the transform.
        transform.transform(bitmap);
        return true;
    }
}
