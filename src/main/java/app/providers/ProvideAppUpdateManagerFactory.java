/*
 * Creates the AppUpdateManager for Dagger from a Context supplied by an injected provider, and
 * hands construction to InAppUpdateProviders.
 */
package app.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideAppUpdateManagerFactory implements Factory<com.google.android.play.core.appupdate.AppUpdateManager> {
    private final Provider<Context> provider;

    private ProvideAppUpdateManagerFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ProvideAppUpdateManagerFactory create(Provider<Context> contextProvider) {
        return new ProvideAppUpdateManagerFactory(contextProvider);
    }

    /**
     * The Context arrives already resolved, so callers outside Dagger can use this method
     * directly. A null return throws a NullPointerException.
     */
    public static com.google.android.play.core.appupdate.AppUpdateManager provideInstance(Context context) {
        return Preconditions.checkNotNull(InAppUpdateProviders.INSTANCE.createAppUpdateManager(context));
    }

    @Override
    public com.google.android.play.core.appupdate.AppUpdateManager get() {
        // The Context provider is queried again on every call.
        return provideInstance(this.provider.get());
    }
}
