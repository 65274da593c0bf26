/*
 * Adapts any non-null object into a Glide Resource: construction rejects null, get returns the
 * held object, the resource class is its runtime class, size is always reported as 1, and
 * recycling does nothing.
 */
package imaging;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ObjectResource<T> implements Resource<T> {
    protected final T data;

    public ObjectResource(@NonNull T data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    @NonNull
    public Class<T> getResourceClass() {
        return (Class<T>) data.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
