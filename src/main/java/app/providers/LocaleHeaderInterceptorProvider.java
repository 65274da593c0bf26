/*
 * Builds a LocaleHeaderInterceptor through ProvidersModule.provideLocaleHeaderInterceptor from an
 * AliasProvider resolved at once and a LocaleManager deferred behind a Lazy. Through
 * DoubleCheck.lazy, the manager is only obtained when first requested and is then reused by that
 * Lazy.
 */
package app.providers;

import app.money.AliasProvider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network3.LocaleHeaderInterceptor;
import app.locale.LocaleManager;

public final class LocaleHeaderInterceptorProvider implements Factory<LocaleHeaderInterceptor> {
    private final Provider<AliasProvider> context;
    private final Provider<LocaleManager> settings;

    private LocaleHeaderInterceptorProvider(Provider<AliasProvider> context, Provider<LocaleManager> settings) {this.context = context; this.settings = settings;}

    @Override
    public LocaleHeaderInterceptor get() {
        // A new Lazy wrapper is made per get(), so the cached manager belongs to one interceptor
        // rather than being shared across calls.
        return provideRepository(context.get(), DoubleCheck.lazy(settings));
    }

    public static LocaleHeaderInterceptorProvider create(Provider<AliasProvider> context, Provider<LocaleManager> settings) {
        return new LocaleHeaderInterceptorProvider(context, settings);
    }

    public static LocaleHeaderInterceptor provideRepository(AliasProvider m, Lazy<LocaleManager> s) {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideLocaleHeaderInterceptor(m, s));
    }
}
