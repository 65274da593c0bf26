/*
 * Produces EltaBexPrefs on demand by reading Gson from a stored provider and passing it to
 * ChartTypeBadgesModule. Gson is resolved only when get() runs, not when the factory is built.
 */
package app.providers;

import com.google.gson.Gson;
import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EltaBexPrefs from ChartTypeBadgesModule, with Gson read from the provider held
 * since create().
 */
public final class EltaBexProviderFactory implements Factory<EltaBexPrefs> {
    private final Provider<Gson> gsonProvider;

    private EltaBexProviderFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static EltaBexProviderFactory create(Provider<Gson> gsonProvider) {
        return new EltaBexProviderFactory(gsonProvider);
    }

    public static EltaBexPrefs provideEltaBex(Gson p1) {
        // A null result from provideEltaBexPrefs raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ChartTypeBadgesModule.INSTANCE.provideEltaBexPrefs(p1));
    }

    @Override
    public EltaBexPrefs get() {
        // Nothing is cached, so every call reads the provider and runs provideEltaBexPrefs again.
        return provideEltaBex(gsonProvider.get());
    }
}
