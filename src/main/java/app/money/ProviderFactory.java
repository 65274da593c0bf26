/*
 * Dagger factory that builds a MarketSchedule from a ServerTimeProvider. get pulls a clock from
 * the held provider on each call and passes it to the static wrap, so every call yields a new
 * MarketSchedule.
 */
package app.money;

import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;


public final class ProviderFactory implements Factory<MarketSchedule> {
    private final Provider<ServerTimeProvider> provider;

    private ProviderFactory(Provider<ServerTimeProvider> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<ServerTimeProvider> provider) {
        return new ProviderFactory(provider);
    }

    public static MarketSchedule wrap(ServerTimeProvider clock) {
        return new MarketSchedule(clock);
    }

    @Override
    public MarketSchedule get() {
        return wrap(this.provider.get());
    }
}
