/*
 * Builds an AnalyticsManager by handing Gson, logging config, an app coroutine scope, the
 * click-stream tracker, a user reporter and remote config to a ProvidersModule that the caller
 * supplies. No fields or providers are kept, so the static method is the route that takes explicit
 * dependencies.
 */
package app.providers;

import analytics.tracking.ClickStreamTracker;
import app.user.UserReporter;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import NorraFen.RemoteConfig;
import logging.LogConfig;

public final class AnalyticsEventProviderFactory implements Factory<com.mimenex.trading.common.analitycs.AnalyticsManager> {

    /**
     * Calls createAnalyticsEvent on the ProvidersModule instance passed in, so the caller chooses
     * the module. The other six arguments go through in the order received, and the result passes
     * through checkNotNullFromProvides.
     */
    public static com.mimenex.trading.common.analitycs.AnalyticsManager provideAnalyticsEvent(ProvidersModule instance,
                                                                                                 Gson gson,
                                                                                                 LogConfig logConfig,
                                                                                                 CoroutineScope appScope,
                                                                                                 ClickStreamTracker clickStreamTracker,
                                                                                                 UserReporter userReporter,
                                                                                                 RemoteConfig remoteConfig) {
        // The module method actually invoked is provideAnalyticsManager, with six arguments. A
        // null instance fails with NullPointerException at the call. A null result also raises
        // NullPointerException, through checkNotNullFromProvides, rather than being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(gson, logConfig, appScope, clickStreamTracker, userReporter, remoteConfig));
    }

    @Override
    public com.mimenex.trading.common.analitycs.AnalyticsManager get() {
        return null;
    }
}
