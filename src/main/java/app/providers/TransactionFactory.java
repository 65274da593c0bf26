/*
 * Supplies the payments DeeplinkScenario by passing a TabNavigator and a PaymentAvailabilityConfig
 * to ScenarioFactory's payments scenario builder. get resolves both held providers and calls
 * provideTransaction, which rejects a null scenario.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.payments2.PaymentAvailabilityConfig;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransactionFactory implements Factory<DeeplinkScenario> {
    private final Provider<TabNavigator> sourceProvider;
    private final Provider<PaymentAvailabilityConfig> helperProvider;

    private TransactionFactory(Provider<TabNavigator> provider, Provider<PaymentAvailabilityConfig> provider2) {
        this.sourceProvider = provider;
        this.helperProvider = provider2;
    }

    public static TransactionFactory create(Provider<TabNavigator> provider, Provider<PaymentAvailabilityConfig> provider2) {
        return new TransactionFactory(provider, provider2);
    }

    /**
     * The tabManager parameter takes a TabNavigator; it is forwarded as is and first, with the
     * config second.
     */
    public static DeeplinkScenario provideTransaction(TabNavigator tabManager, PaymentAvailabilityConfig paymentAvailabilityConfig) {
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createPaymentsScenario(tabManager, paymentAvailabilityConfig));
    }

    @Override
    public DeeplinkScenario get() {
        // Builds a new scenario on each call; no result is kept.
        return provideTransaction(this.sourceProvider.get(), this.helperProvider.get());
    }
}
