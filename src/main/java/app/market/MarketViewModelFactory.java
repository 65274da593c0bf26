/*
 * Builds MarketViewModel instances for dependency injection from seven providers, one per
 * constructor argument. create wraps the providers once. Each get then asks every provider for a
 * value and passes the seven results, in fixed order, to newInstance, which calls the
 * MarketViewModel constructor. newInstance can also be called directly with ready-made arguments,
 * skipping the providers entirely.
 */
package app.market;

import app.dashboard2.DalsaTraSource;
import app.tabs.TabNavigator;
import com.mimenex.trading.common.analitycs.MarketAnalytics;
import com.mimenex.trading.modules.market.MarketBenefits;
import com.mimenex.trading.modules.market.MarketPresenter;
import market.ui2.MarketItemsMapper;
import app.sheet.SheetController;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketViewModelFactory implements Factory<MarketViewModel> {
    /**
     * Supplies the MarketItemsMapper passed as the first constructor argument; each field below
     * feeds one later argument, in declaration order.
     */
    private final Provider<MarketItemsMapper> contextProvider;

    private final Provider<TabNavigator> repositoryProvider;

    private final Provider<DalsaTraSource> clockProvider;

    private final Provider<MarketBenefits> scheduleProvider;

    private final Provider<MarketPresenter> settingsProvider;

    private final Provider<SheetController> resourcesProvider;

    private final Provider<MarketAnalytics> analyticsProvider;

    /**
     * Private, so instances come only from create.
     */
    private MarketViewModelFactory(Provider<MarketItemsMapper> contextProvider,
            Provider<TabNavigator> repositoryProvider,
            Provider<DalsaTraSource> clockProvider,
            Provider<MarketBenefits> scheduleProvider,
            Provider<MarketPresenter> settingsProvider,
            Provider<SheetController> resourcesProvider,
            Provider<MarketAnalytics> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.scheduleProvider = scheduleProvider;
        this.settingsProvider = settingsProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MarketViewModelFactory create(
            Provider<MarketItemsMapper> contextProvider,
            Provider<TabNavigator> repositoryProvider,
            Provider<DalsaTraSource> clockProvider,
            Provider<MarketBenefits> scheduleProvider,
            Provider<MarketPresenter> settingsProvider,
            Provider<SheetController> resourcesProvider,
            Provider<MarketAnalytics> analyticsProvider) {
        return new MarketViewModelFactory(contextProvider, repositoryProvider, clockProvider, scheduleProvider, settingsProvider, resourcesProvider, analyticsProvider);
    }

    /**
     * Static, so code that already holds the dependencies can build the view model without a
     * factory instance.
     */
    public static MarketViewModel newInstance(MarketItemsMapper context,
            TabNavigator repository, DalsaTraSource clock,
            MarketBenefits schedule, MarketPresenter settings, SheetController resources,
            MarketAnalytics analytics) {
        return new MarketViewModel(context, repository, clock, schedule, settings, resources, analytics);
    }

    @Override
    public MarketViewModel get() {
        // Each call queries every provider anew and returns a new MarketViewModel; whether the
        // arguments are shared objects depends on the providers, not this class.
        return newInstance(contextProvider.get(), repositoryProvider.get(), clockProvider.get(), scheduleProvider.get(), settingsProvider.get(), resourcesProvider.get(), analyticsProvider.get());
    }
}
