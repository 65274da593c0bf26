/*
 * Supplies a VipPaywallController to Dagger. It resolves a coroutine scope, a
 * ChartIndicatorsManager and a PaywallAvailabilityUseCase and passes them to
 * ScreenFactory.INSTANCE.createIndicatorsPresenter. The other factories here delegate to
 * AssetTabItem.INSTANCE instead.
 */
package app.di6;

import app.chart.indicators2.ChartIndicatorsManager;
import app.paywall.PaywallAvailabilityUseCase;
import app.paywall.VipPaywallController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ThreePartProvider implements Factory<VipPaywallController> {
    private final Provider<CoroutineScope> firstDependency;

    private final Provider<ChartIndicatorsManager> secondDependency;

    private final Provider<PaywallAvailabilityUseCase> thirdDependency;

    /**
     * Only stores the providers. They are not resolved until get() is called.
     */
    private ThreePartProvider(Provider<CoroutineScope> provider, Provider<ChartIndicatorsManager> provider2, Provider<PaywallAvailabilityUseCase> provider3) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
    }

    public static ThreePartProvider create(Provider<CoroutineScope> provider, Provider<ChartIndicatorsManager> provider2, Provider<PaywallAvailabilityUseCase> provider3) {
        return new ThreePartProvider(provider, provider2, provider3);
    }

    public static VipPaywallController createVipPaywallController(CoroutineScope coroutineScope, ChartIndicatorsManager chartIndicatorsManager, PaywallAvailabilityUseCase paywallAvailabilityUseCase) {
        // The delegate's result is returned as a VipPaywallController. checkNotNullFromProvides
        // throws NullPointerException if that result is null.
        return Preconditions.checkNotNullFromProvides(ScreenFactory.INSTANCE.createIndicatorsPresenter(coroutineScope, chartIndicatorsManager, paywallAvailabilityUseCase));
    }

    @Override
    public VipPaywallController get() {
        // On every call, resolves the scope first, then the indicators manager, then the
        // availability use case. Nothing is cached between calls.
        return createVipPaywallController(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get());
    }
}
