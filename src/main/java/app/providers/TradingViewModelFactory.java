/*
 * Builds a DeepLinkHandler for dependency injection from six collaborators: a SchemeLinkProcessor,
 * a CoroutineScope, an AnalyticsTracker, a DeeplinkScenarioRouter, a DeeplinkParser and a
 * PushDeeplinkResolver. create stores one provider for each without resolving any, and get()
 * resolves all six on every call. get() routes them through the static provideTradingViewModel,
 * which passes them unchanged to DeeplinkFactory.INSTANCE.createDeepLinkHandler. A null handler
 * from that factory raises an exception in Preconditions.checkNotNullFromProvides instead of being
 * returned.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeeplinkParser;
import app.deeplink.DeeplinkScenarioRouter;
import app.deeplink.PushDeeplinkResolver;
import app.deeplink.SchemeLinkProcessor;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static factory for the deep link handler.
 */
public final class TradingViewModelFactory implements Factory<DeepLinkHandler> {

    /**
     * Each field keeps a Provider rather than a value, so the collaborators are looked up again on
     * every get(). A failure in any of them shows up there, not at construction.
     */
    private final Provider<SchemeLinkProcessor> dataSource;
    private final Provider<CoroutineScope> scope;
    private final Provider<AnalyticsTracker> analyticsTracker;
    private final Provider<DeeplinkScenarioRouter> scenarioRouter;
    private final Provider<DeeplinkParser> deeplinkParser;
    private final Provider<PushDeeplinkResolver> pushResolver;

    private TradingViewModelFactory(Provider<SchemeLinkProcessor> dataSource,
                                    Provider<CoroutineScope> scope,
                                    Provider<AnalyticsTracker> analyticsTracker,
                                    Provider<DeeplinkScenarioRouter> scenarioRouter,
                                    Provider<DeeplinkParser> deeplinkParser,
                                    Provider<PushDeeplinkResolver> pushResolver) {
        this.dataSource = dataSource;
        this.scope = scope;
        this.analyticsTracker = analyticsTracker;
        this.scenarioRouter = scenarioRouter;
        this.deeplinkParser = deeplinkParser;
        this.pushResolver = pushResolver;
    }

    /**
     * No provider is checked here; a null one fails only when get() calls it.
     */
    public static TradingViewModelFactory create(Provider<SchemeLinkProcessor> dataSource,
                                                 Provider<CoroutineScope> scope,
                                                 Provider<AnalyticsTracker> analyticsTracker,
                                                 Provider<DeeplinkScenarioRouter> scenarioRouter,
                                                 Provider<DeeplinkParser> deeplinkParser,
                                                 Provider<PushDeeplinkResolver> pushResolver) {
        return new TradingViewModelFactory(dataSource, scope, analyticsTracker, scenarioRouter, deeplinkParser, pushResolver);
    }

    public static DeepLinkHandler provideTradingViewModel(SchemeLinkProcessor dataSource,
                                                          CoroutineScope scope,
                                                          AnalyticsTracker analyticsTracker,
                                                          DeeplinkScenarioRouter scenarioRouter,
                                                          DeeplinkParser deeplinkParser,
                                                          PushDeeplinkResolver pushResolver) {
        // Arguments pass straight through in the order they arrive, with no defaulting or
        // wrapping.
        return Preconditions.checkNotNullFromProvides(DeeplinkFactory.INSTANCE.createDeepLinkHandler(
                dataSource, scope, analyticsTracker, scenarioRouter, deeplinkParser, pushResolver));
    }

    @Override
    public DeepLinkHandler get() {
        // Providers are resolved left to right, once per call, so each handler built gets fresh
        // lookups.
        return provideTradingViewModel(dataSource.get(), scope.get(), analyticsTracker.get(),
                scenarioRouter.get(), deeplinkParser.get(), pushResolver.get());
    }
}
