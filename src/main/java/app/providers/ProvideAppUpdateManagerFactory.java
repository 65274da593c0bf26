package app.providers;

import android.content.Context;

/**
 * The Context is read from the provider on each get(), not when create() runs. The factory keeps
 * only the provider, never a Context, between calls.
 */
public final class ProvideAppUpdateManagerFactory implements ProviderUtils.Factory<com.google.android.play.core.appupdate.MuIFGFiSzXwLtjPbxSOrZIswFm> {
    private final ProviderUtils.Provider<Context> provider;

    private ProvideAppUpdateManagerFactory(ProviderUtils.Provider<Context> provider) {
        this.provider = provider;
    }

    public static ProvideAppUpdateManagerFactory create(ProviderUtils.Provider<Context> contextProvider) {
        return new ProvideAppUpdateManagerFactory(contextProvider);
    }

    public static com.google.android.play.core.appupdate.MuIFGFiSzXwLtjPbxSOrZIswFm provideInstance(Context context) {
        return ProviderUtils.Preconditions.checkNotNull(InAppUpdateProviders.INSTANCE.createAppUpdateManager(context));
    }

    @Override
    public com.google.android.play.core.appupdate.MuIFGFiSzXwLtjPbxSOrZIswFm get() {
        return provideInstance(this.provider.get());
    }
}
