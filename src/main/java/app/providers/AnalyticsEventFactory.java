/*
 * Static-only helper that builds an Initializer from an analytics tracker, attribution handler,
 * analytics manager and install tracker through the app module's companion method. It fails with
 * NullPointerException if that method returns null.
 */
package app.providers;

import app.init.Initializer;
import app.install.AttributionHandler;
import app.install.InstallAttributionTracker;
import com.mimenex.trading.common.analitycs.AnalyticsManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Preconditions;

public final class AnalyticsEventFactory {
    public static Initializer create(AnalyticsTracker analyticsTracker, AttributionHandler attributionHandler, AnalyticsManager analyticsManager, InstallAttributionTracker installAttributionTracker) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppsFlyerTracker(analyticsTracker, attributionHandler, analyticsManager, installAttributionTracker));
    }
}
