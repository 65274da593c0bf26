/*
 * Acts as the Dagger factory for MarketAnalytics. Each get() pulls a Context and a
 * UserEventCatcher from its two providers and hands them to provideClient, which builds the
 * analytics object around the context's brand name.
 */
package app.providers;

import android.content.Context;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.MarketAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextServiceFactory implements Factory<MarketAnalytics> {
    private final Provider<Context> contextProvider;
    private final Provider<UserEventCatcher> eventProvider;

    private ContextServiceFactory(
    Provider<Context> contextProvider, Provider<UserEventCatcher> eventProvider) {
        this.contextProvider = contextProvider;
        this.eventProvider = eventProvider;
    }

    public static ContextServiceFactory create(
    Provider<Context> contextProvider, Provider<UserEventCatcher> eventProvider) {
        return new ContextServiceFactory(
    contextProvider, eventProvider);
    }

    /**
     * Reads the brand name from the given context on every call and pairs it with the event
     * catcher. Nothing is cached here, so each get() creates a new MarketAnalytics.
     */
    public static MarketAnalytics provideClient(Context context, UserEventCatcher event) {
        return Preconditions.checkNotNull(
            new MarketAnalytics(app.contextutil.ContextUtilsKt.getBrandName(context), event));
    }

    @Override
    public MarketAnalytics get() {
        return provideClient(
                contextProvider.get(), eventProvider.get());
    }
}
