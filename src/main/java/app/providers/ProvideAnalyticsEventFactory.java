/*
 * Produces AuthScreenEvents for Dagger by taking a UserEventCatcher from its provider and passing
 * it to ClickStreamMetricMapper's createPurchaseTracker. The static provideInstance can also be
 * called directly with a tracker that is already resolved, bypassing the provider.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideAnalyticsEventFactory implements Factory<com.mimenex.trading.common.analitycs.AuthScreenEvents> {
    private final Provider<com.mimenex.trading.common.analitycs.UserEventCatcher> provider;

    private ProvideAnalyticsEventFactory(Provider<com.mimenex.trading.common.analitycs.UserEventCatcher> provider) {
        this.provider = provider;
    }

    public static ProvideAnalyticsEventFactory create(Provider<com.mimenex.trading.common.analitycs.UserEventCatcher> trackerProvider) {
        return new ProvideAnalyticsEventFactory(trackerProvider);
    }

    public static com.mimenex.trading.common.analitycs.AuthScreenEvents provideInstance(com.mimenex.trading.common.analitycs.UserEventCatcher analyticsTracker) {
        // checkNotNull turns a null result from the mapper into a NullPointerException.
        return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createPurchaseTracker(analyticsTracker));
    }

    @Override
    public com.mimenex.trading.common.analitycs.AuthScreenEvents get() {
        // Each call queries the provider afresh, and this class keeps no copy of the result.
        return provideInstance(this.provider.get());
    }
}
