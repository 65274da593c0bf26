package app.providers;

import app.init.AppInitializer;
import app.install.AttributionHandler;
import app.install.InstallAttributionTracker;
import com.mimenex.trading.common.analitycs.AnalyticsManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. create takes the four dependencies already resolved and passes them, in the same
 * order, to AppModule.Companion.provideAnalyticsEvent.
 */
public final class AnalyticsEventFactory implements Factory<AppInitializer> {
    public static AppInitializer create(AnalyticsTracker analyticsTracker, AttributionHandler attributionHandler, AnalyticsManager analyticsManager, InstallAttributionTracker installAttributionTracker) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAnalyticsEvent(analyticsTracker, attributionHandler, analyticsManager, installAttributionTracker));
    }
}
