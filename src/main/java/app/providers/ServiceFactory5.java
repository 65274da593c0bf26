/*
 * Provides a DeeplinkScenario for injection by combining a TransactionRepository,
 * NavigationController, TabNavigator and PaymentAvailabilityConfig through ScenarioFactory's
 * createTransactionScenario. Each dependency comes from its own provider field, and get resolves
 * them first to fourth and hands them straight on. provideService lets callers pass the four
 * values directly. No result is held between calls.
 */
package app.providers;

import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailabilityConfig;
import app.deeplink.DeeplinkScenario;
import app.fullscreen.NavigationController;
import app.transactions2.TransactionRepository;

public final class ServiceFactory5 implements Factory<DeeplinkScenario> {

    /**
     * The first to fourth providers match one to one the first to fourth parameters of create,
     * provideService and the scenario factory method. Because all four types differ, reordering
     * them in one place stops the code compiling rather than miswiring it.
     */
    private final Provider<TransactionRepository> firstProvider;
    private final Provider<NavigationController> secondProvider;
    private final Provider<TabNavigator> thirdProvider;
    private final Provider<PaymentAvailabilityConfig> fourthProvider;

    private ServiceFactory5(
            Provider<TransactionRepository> firstProvider,
            Provider<NavigationController> secondProvider,
            Provider<TabNavigator> thirdProvider,
            Provider<PaymentAvailabilityConfig> fourthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ServiceFactory5 create(
            Provider<TransactionRepository> firstProvider,
            Provider<NavigationController> secondProvider,
            Provider<TabNavigator> thirdProvider,
            Provider<PaymentAvailabilityConfig> fourthProvider
    ) {
        return new ServiceFactory5(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static DeeplinkScenario provideService(
            TransactionRepository first,
            NavigationController second,
            TabNavigator third,
            PaymentAvailabilityConfig fourth
    ) {
        // A null scenario causes checkNotNullFromProvides to throw rather than returning null to
        // the injector.
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createTransactionScenario(
                first,
                second,
                third,
                fourth
        ));
    }

    @Override
    public DeeplinkScenario get() {
        return provideService(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get()
        );
    }
}
