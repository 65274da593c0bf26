package imaging;

import com.bumptech.glide.load.Transformation;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

/**
 * Noop implementation of Transformation that never manipulates or incorporates in to the cache
 * key any incoming values.
 *
 * @param <T> The type of the object to be transformed.
 */

 public final class NoOpTransformation<T> implements Transformation<T> {
    /**
     * A single shared instance serves every type, because the type is never used.
     */
    private static final Transformation<?> INSTANCE = new NoOpTransformation<>();

    private NoOpTransformation() {
    }

    /**
     * Util method to avoiding casting for the heterogeneity of the Input.
     *
     * @param <T> The type of the resource.
     * @return A transform guaranteed not to change any of its inputs.
     */
    @NonNull
    public static <T> NoOpTransformation<T> getInstance() {
        // Safe because this implementation doesn't transform the resource or interact with the type.
        return (NoOpTransformation<T>) INSTANCE;
    }

    /**
     * Leaving the digest untouched keeps the cache key the same as with no transformation.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    /**
     * Returns the same resource object, not a copy, whatever width and height are requested.
     */
    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
