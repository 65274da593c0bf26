/*
 * Supplies the DeeplinkScenario that ScenarioFactory.INSTANCE.createUserVerificationScenario
 * builds from a VerificationStatusChecker and a TabNavigator. The factory is made through create
 * with one provider for each. get resolves both and calls the static provideTradingService, which
 * forwards them unchanged and throws rather than return null.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import app.verification.VerificationStatusChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TradingServiceFactory3 implements Factory<DeeplinkScenario> {
    private final Provider<VerificationStatusChecker> firstProvider;
    private final Provider<TabNavigator> secondProvider;

    private TradingServiceFactory3(Provider<VerificationStatusChecker> firstProvider,
                                   Provider<TabNavigator> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TradingServiceFactory3 create(
        Provider<VerificationStatusChecker> firstProvider,
        Provider<TabNavigator> secondProvider
    ) {
        return new TradingServiceFactory3(firstProvider, secondProvider);
    }

    public static DeeplinkScenario provideTradingService(
        VerificationStatusChecker verificationStatusChecker,
        TabNavigator tabs
    ) {
        return Preconditions.checkNotNullFromProvides(
            ScenarioFactory.INSTANCE.createUserVerificationScenario(verificationStatusChecker,
                tabs));
    }

    @Override
    public DeeplinkScenario get() {
        // Each call resolves both providers and asks the module again; nothing here keeps the
        // returned scenario.
        return provideTradingService(firstProvider.get(), secondProvider.get());
    }
}
