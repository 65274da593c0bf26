package app.providers;

import app.fullscreen.FullscreenControllers;
import app.tabs.TabNavigator;
import app.transactions2.BonusRules;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailabilityConfig;

/**
 * Builds the deeplink handler from four dependencies. The order in which they are passed must
 * match the module method's parameter order.
 */
public final class ServiceFactory5 implements Factory<LinkObserving.DeeplinkHandler> {

    private final Provider<BonusRules.TransactionRepository> firstProvider;
    private final Provider<FullscreenControllers.NavigationController> secondProvider;
    private final Provider<TabNavigator> thirdProvider;
    private final Provider<PaymentsRestrictions.PaymentsRestrictionProvider> fourthProvider;

    /**
     * Private, so instances come only from create().
     */
    private ServiceFactory5(
            Provider<BonusRules.TransactionRepository> firstProvider,
            Provider<FullscreenControllers.NavigationController> secondProvider,
            Provider<TabNavigator> thirdProvider,
            Provider<PaymentsRestrictions.PaymentsRestrictionProvider> fourthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ServiceFactory5 create(
            Provider<BonusRules.TransactionRepository> firstProvider,
            Provider<FullscreenControllers.NavigationController> secondProvider,
            Provider<TabNavigator> thirdProvider,
            Provider<PaymentsRestrictions.PaymentsRestrictionProvider> fourthProvider
    ) {
        return new ServiceFactory5(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Lets callers build the handler directly when they already hold all four values.
     */
    public static LinkObserving.DeeplinkHandler provideService(
            BonusRules.TransactionRepository first,
            FullscreenControllers.NavigationController second,
            TabNavigator third,
            PaymentsRestrictions.PaymentsRestrictionProvider fourth
    ) {
        return Preconditions.checkNotNullFromProvides(TransactionScenarioModule.instance.createTransactionScenario(
                first,
                second,
                third,
                fourth
        ));
    }

    @Override
    public LinkObserving.DeeplinkHandler get() {
        // Java evaluates arguments left to right, so the providers are asked first to fourth on
        // every call. No handler is kept in this class.
        return provideService(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get()
        );
    }
}
