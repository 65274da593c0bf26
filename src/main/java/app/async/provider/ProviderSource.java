/*
 * Lets callers register listeners that are handed a Provider yielding values of type T.
 */
package app.async.provider;

import androidx.annotation.NonNull;

public interface ProviderSource<T> {
    void addListener(@NonNull ProviderSourceListener<T> providerSourceListener);

    interface ProviderSourceListener<T> {
        void onProvider(Provider<T> provider);
    }
}
