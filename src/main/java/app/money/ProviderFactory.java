package app.money;

import app.core2.ServerClock;

import inject.Factory;
import inject.Provider;

public final class ProviderFactory implements Factory<MarketSchedule> {
    private final Provider<ServerClock> provider;

    private ProviderFactory(Provider<ServerClock> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<ServerClock> provider) {
        return new ProviderFactory(provider);
    }

    /**
     * Builds a schedule directly from a clock, bypassing the provider.
     */
    public static MarketSchedule wrap(ServerClock clock) {
        return new MarketSchedule(clock);
    }

    /**
     * Each call asks the provider for a clock and wraps it in a new MarketSchedule.
     */
    @Override
    public MarketSchedule get() {
        return wrap(this.provider.get());
    }
}
