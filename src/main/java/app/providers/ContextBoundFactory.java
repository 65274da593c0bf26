package app.providers;

import android.content.Context;

import app.providers.Identifiers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.startup.RequestLogStore;

/**
 * Supplies the AdvertisingIdLoader. Both the Context and the loading logger are resolved again on
 * each get().
 */
public final class ContextBoundFactory implements Factory<Identifiers.AdvertisingIdLoader> {
    private final Provider<Context> contextProvider;
    private final Provider<Logging.AppLoadingLogger> itemProvider;

    private ContextBoundFactory(Provider<Context> key, Provider<Logging.AppLoadingLogger> value) {
        this.contextProvider = key;
        this.itemProvider = value;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<Logging.AppLoadingLogger> loggerProvider) {
        return new ContextBoundFactory(contextProvider, loggerProvider);
    }

    /**
     * Calls ProvidersModule statically, without an INSTANCE. Context goes first and the logger
     * second.
     */
    public static Identifiers.AdvertisingIdLoader provideContextBound(Context key, Logging.AppLoadingLogger value) {
        return Preconditions.checkNotNull(ProvidersModule.provideAdvertisingIdLoader(key, value));
    }

    @Override
    public Identifiers.AdvertisingIdLoader get() {
        return provideContextBound(this.contextProvider.get(), this.itemProvider.get());
    }
}
