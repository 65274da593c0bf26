/*
 * Produces a ConnectionManager by calling AssetTabItem.INSTANCE.provideLanterelOrientationObserver
 * with six dependencies: an orientation config, a CoroutineScope, an orientation controller, a
 * LanterelForegroundHolder, a ForegroundState and TradingAnalytics. create takes the providers in
 * that order, get resolves them in the same order, and provideTradeAnalytics makes the module call
 * and throws on a null result. The six providers are the factory's only state.
 */
package app.di6;

import kotlinx.coroutines.CoroutineScope;
import app.di6.AssetTabItem;
import app.drawingtools.LanterelForegroundHolder;
import app.focus.ConnectionManager;
import app.paywall.ForegroundState;
import app.lanterel.orientation.LanterelScreenOrientationConfig;
import app.lanterel.orientation.LanterelScreenOrientationController;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradeAnalyticsFactory implements Factory<ConnectionManager> {
    /**
     * The fields are declared in a different order from the constructor parameters, so only the
     * constructor assignments and get decide which provider feeds which argument.
     */
    private final Provider<TradingAnalytics> tradingAnalyticsProvider;
    private final Provider<LanterelScreenOrientationController> orientationControllerProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<LanterelScreenOrientationConfig> orientationConfigProvider;
    private final Provider<ForegroundState> foregroundStateProvider;
    private final Provider<LanterelForegroundHolder> drawingToolsManagerProvider;

    /**
     * The parameter order follows the module method rather than the field list. Because all six
     * types differ, a mismatched assignment fails to compile.
     */
    private TradeAnalyticsFactory(Provider<LanterelScreenOrientationConfig> provider, Provider<CoroutineScope> provider2, Provider<LanterelScreenOrientationController> provider3, Provider<LanterelForegroundHolder> provider4, Provider<ForegroundState> provider5, Provider<TradingAnalytics> provider6) {
        this.orientationConfigProvider = provider;
        this.coroutineScopeProvider = provider2;
        this.orientationControllerProvider = provider3;
        this.drawingToolsManagerProvider = provider4;
        this.foregroundStateProvider = provider5;
        this.tradingAnalyticsProvider = provider6;
    }

    public static TradeAnalyticsFactory create(Provider<LanterelScreenOrientationConfig> provider, Provider<CoroutineScope> provider2, Provider<LanterelScreenOrientationController> provider3, Provider<LanterelForegroundHolder> provider4, Provider<ForegroundState> provider5, Provider<TradingAnalytics> provider6) {
        return new TradeAnalyticsFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * This method is static so a caller holding resolved values can skip the providers;
     * checkNotNull turns a null module result into a NullPointerException.
     */
    public static ConnectionManager provideTradeAnalytics(LanterelScreenOrientationConfig lanterelScreenOrientationConfig, CoroutineScope coroutineScope, LanterelScreenOrientationController lanterelScreenOrientationController, LanterelForegroundHolder drawingToolsManager, ForegroundState foregroundState, TradingAnalytics tradingAnalytics) {
        return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideLanterelOrientationObserver(lanterelScreenOrientationConfig, coroutineScope, lanterelScreenOrientationController, drawingToolsManager, foregroundState, tradingAnalytics));
    }

    @Override
    public ConnectionManager get() {
        // TradingAnalytics is read last even though its field is declared first, matching its
        // place as the module method's final parameter.
        return provideTradeAnalytics(this.orientationConfigProvider.get(), this.coroutineScopeProvider.get(), this.orientationControllerProvider.get(), this.drawingToolsManagerProvider.get(), this.foregroundStateProvider.get(), this.tradingAnalyticsProvider.get());
    }
}
