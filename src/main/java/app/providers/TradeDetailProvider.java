/*
 * Supplies a UserEventCatcher by combining an EventTracker with DefaultEventParams through
 * ProvidersModule, whose method is called statically here rather than through an INSTANCE field.
 * get() resolves both providers and forwards the values to provide, which rejects a null result.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.DefaultEventParams;
import com.mimenex.trading.common.analitycs.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradeDetailProvider implements Factory<UserEventCatcher> {
    /**
     * Supplies the EventTracker, while quoteProvider supplies the DefaultEventParams; both are
     * read on every get(), so the values follow each provider's own scoping.
     */
    private final Provider<EventTracker> tradeProvider;
    private final Provider<DefaultEventParams> quoteProvider;

    private TradeDetailProvider(Provider<EventTracker> provider, Provider<DefaultEventParams> provider2) {
        this.tradeProvider = provider;
        this.quoteProvider = provider2;
    }

    public static TradeDetailProvider create(Provider<EventTracker> provider, Provider<DefaultEventParams> provider2) {
        return new TradeDetailProvider(provider, provider2);
    }

    public static UserEventCatcher provide(EventTracker eventTracker, DefaultEventParams defaultEventParams) {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.provideDefaultParamsEventTracker(eventTracker, defaultEventParams));
    }

    @Override
    public UserEventCatcher get() {
        return provide(this.tradeProvider.get(), this.quoteProvider.get());
    }
}
