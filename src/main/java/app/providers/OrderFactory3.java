/*
 * Supplies a DeepLinkHandler to the dependency graph by gathering six collaborators and handing
 * them to ScenarioFactory's deep-link scenario builder. create stores six providers, and get
 * resolves each one in a fixed order and delegates to provideOrder, which can also be called
 * directly with ready instances. Each get call resolves every provider again and builds a new
 * handler, so whether collaborators are shared depends on the providers passed in.
 */
package app.providers;

import app.deeplink.DeepLinkHandler;
import app.deeplink.DeeplinkParser;
import app.deeplink.DeeplinkScenarioRouter;
import app.deeplink.SchemeLinkProcessor;
import app.deeplink.PushDeeplinkResolver;
import kotlinx.coroutines.CoroutineScope;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderFactory3 implements Factory<DeepLinkHandler> {
    private final Provider<SchemeLinkProcessor> sourceProvider;
    private final Provider<CoroutineScope> helperProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Field names do not follow the types: limitProvider holds the DeeplinkScenarioRouter,
     * detailProvider the DeeplinkParser and statusProvider the PushDeeplinkResolver.
     */
    private final Provider<DeeplinkScenarioRouter> limitProvider;
    private final Provider<DeeplinkParser> detailProvider;
    private final Provider<PushDeeplinkResolver> statusProvider;

    private OrderFactory3(Provider<SchemeLinkProcessor> sourceProvider, Provider<CoroutineScope> helperProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<DeeplinkScenarioRouter> limitProvider, Provider<DeeplinkParser> detailProvider, Provider<PushDeeplinkResolver> statusProvider) {
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.limitProvider = limitProvider;
        this.detailProvider = detailProvider;
        this.statusProvider = statusProvider;
    }

    /**
     * Arguments are positional, but each has a distinct Provider generic type, so passing them in
     * the wrong order fails to compile.
     */
    public static OrderFactory3 create(Provider<SchemeLinkProcessor> provider, Provider<CoroutineScope> provider2, Provider<AnalyticsTracker> provider3, Provider<DeeplinkScenarioRouter> provider4, Provider<DeeplinkParser> provider5, Provider<PushDeeplinkResolver> provider6) {
        return new OrderFactory3(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static DeepLinkHandler provideOrder(SchemeLinkProcessor linkParamsProcessor, CoroutineScope appScope, AnalyticsTracker analyticsTracker, DeeplinkScenarioRouter deeplinkScenarioRouter, DeeplinkParser deeplinkParser, PushDeeplinkResolver pushLinkResolver) {
        // A null from createDeepLinkScenario raises a NullPointerException instead of reaching
        // callers.
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createDeepLinkScenario(linkParamsProcessor, appScope, analyticsTracker, deeplinkScenarioRouter, deeplinkParser, pushLinkResolver));
    }

    @Override
    public DeepLinkHandler get() {
        return provideOrder(this.sourceProvider.get(), this.helperProvider.get(), this.analyticsProvider.get(), this.limitProvider.get(), this.detailProvider.get(), this.statusProvider.get());
    }
}
