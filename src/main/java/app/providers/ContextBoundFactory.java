package app.providers;

import android.content.Context;

import app.providers.Identifiers;

/**
 * Supplies the AdvertisingIdLoader. Both the Context and the loading logger are resolved again on
 * each get().
 */
public final class ContextBoundFactory implements ProviderUtils.Factory2<Identifiers.AdvertisingIdLoader> {
    private final ProviderUtils.Provider<Context> contextProvider;
    private final ProviderUtils.Provider<Logging.AppLoadingLogger> itemProvider;

    private ContextBoundFactory(ProviderUtils.Provider<Context> key, ProviderUtils.Provider<Logging.AppLoadingLogger> value) {
        this.contextProvider = key;
        this.itemProvider = value;
    }

    public static ContextBoundFactory create(ProviderUtils.Provider<Context> contextProvider, ProviderUtils.Provider<Logging.AppLoadingLogger> loggerProvider) {
        return new ContextBoundFactory(contextProvider, loggerProvider);
    }

    /**
     * Calls ProvidersModule statically, without an INSTANCE. Context goes first and the logger
     * second.
     */
    public static Identifiers.AdvertisingIdLoader provideContextBound(Context key, Logging.AppLoadingLogger value) {
        return ProviderUtils.Preconditions.checkNotNull(ProvidersModule.provideAdvertisingIdLoader(key, value));
    }

    @Override
    public Identifiers.AdvertisingIdLoader get() {
        return provideContextBound(this.contextProvider.get(), this.itemProvider.get());
    }
}
