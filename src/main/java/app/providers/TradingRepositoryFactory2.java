/*
 * Supplies a DeeplinkScenario to Dagger: get() reads a SecuritySettingsLauncher, a TabNavigator
 * and a ReviewerModeChecker from its providers and passes them to provideRepository, which returns
 * the scenario built by ScenarioFactory.INSTANCE.createPaymentsFallbackScenario.
 */
package app.providers;

import app.auth2.ReviewerModeChecker;
import app.auth2.SecuritySettingsLauncher;
import app.tabs.TabNavigator;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.deeplink.DeeplinkScenario;

public final class TradingRepositoryFactory2 implements Factory<DeeplinkScenario> {

    /**
     * Field names differ from the held types: tradingProvider yields the SecuritySettingsLauncher,
     * dataProvider the TabNavigator and bindingProvider the ReviewerModeChecker.
     */
    private final Provider<SecuritySettingsLauncher> tradingProvider;
    private final Provider<TabNavigator> dataProvider;
    private final Provider<ReviewerModeChecker> bindingProvider;

    private TradingRepositoryFactory2(final Provider<SecuritySettingsLauncher> tradingProvider, Provider<TabNavigator> dataProvider, Provider<ReviewerModeChecker> bindingProvider) {
        this.tradingProvider = tradingProvider;
        this.dataProvider = dataProvider;
        this.bindingProvider = bindingProvider;
    }

    public static TradingRepositoryFactory2 create(final Provider<SecuritySettingsLauncher> tradingProvider, Provider<TabNavigator> dataProvider, Provider<ReviewerModeChecker> bindingProvider) {
        return new TradingRepositoryFactory2(tradingProvider, dataProvider, bindingProvider);
    }

    /**
     * Static so callers can pass ready values without a factory; a null scenario throws
     * NullPointerException from checkNotNull.
     */
    public static DeeplinkScenario provideRepository(SecuritySettingsLauncher trading, TabNavigator data, ReviewerModeChecker binding) {
        return checkNotNull(ScenarioFactory.INSTANCE.createPaymentsFallbackScenario(trading, data, binding));
    }

    @Override
    public DeeplinkScenario get() {
        return provideRepository(tradingProvider.get(), dataProvider.get(), bindingProvider.get());
    }

}
