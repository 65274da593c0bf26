/*
 * Supplies a RiskFreeTradesUseCase for injection by combining an ActiveRiskFreeTradesRepository,
 * an AccountManager, an ExpirationTracker and a TabManager through
 * RiskFreeTradesFactory.createActiveRiskFreeTradesUseCase. create stores the four providers and
 * get() resolves them. The static provide call does the construction, so callers that already hold
 * the four objects can skip the providers.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.auth.popup.TabManager;
import app.bonus.view.ActiveRiskFreeTradesRepository;
import DorlaTor.ExpirationTracker;
import app.expiry.RiskFreeTradesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompositeProvider implements Factory<RiskFreeTradesUseCase> {
    private final Provider<ActiveRiskFreeTradesRepository> firstProvider;
    /**
     * Fields are declared in a different order from the constructor arguments. The constructor
     * assignments decide the mapping, so fourthProvider is the fourth argument, the TabManager
     * one.
     */
    private final Provider<TabManager> fourthProvider;
    private final Provider<AccountManager> secondProvider;
    private final Provider<ExpirationTracker> thirdProvider;

    private CompositeProvider(Provider<ActiveRiskFreeTradesRepository> provider, Provider<AccountManager> provider2, Provider<ExpirationTracker> provider3, Provider<TabManager> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static CompositeProvider create(Provider<ActiveRiskFreeTradesRepository> provider, Provider<AccountManager> provider2, Provider<ExpirationTracker> provider3, Provider<TabManager> provider4) {
        return new CompositeProvider(provider, provider2, provider3, provider4);
    }

    public static RiskFreeTradesUseCase provide(ActiveRiskFreeTradesRepository activeRiskFreeTradesRepository, AccountManager accountTypeManager, ExpirationTracker expirationsTimer, TabManager autoAccountBalanceFormatter) {
        // A null from the factory method throws a NullPointerException here instead of reaching
        // the class being injected.
        return Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createActiveRiskFreeTradesUseCase(activeRiskFreeTradesRepository, accountTypeManager, expirationsTimer, autoAccountBalanceFormatter));
    }

    @Override
    public RiskFreeTradesUseCase get() {
        // Arguments are passed in provide's parameter order. Every call resolves all four
        // providers again.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
