/*
 * Supplies ProfileFeature.NativeSourceParams from an Android Context: get() reads the Context from
 * its provider and hands it to provide(), which calls AuthModule.INSTANCE.provideAuthTokenStorage
 * and rejects a null result.
 */
package app.providers;

import android.content.Context;
import app.profile.ProfileFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextProviderFactory implements Factory<ProfileFeature.NativeSourceParams> {
    private final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ProfileFeature.NativeSourceParams get() {
        // The Context is fetched on every call and never stored in the factory.
        return provide(contextProvider.get());
    }
    public static ProfileFeature.NativeSourceParams provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthTokenStorage(context));
    }
}
