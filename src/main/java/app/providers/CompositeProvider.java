package app.providers;

import account.AccountTypeManager;
import balance.AutoAccountBalanceFormatter;
import app.bonus.view.ActiveRiskFreeTradesRepository;
import expiry.ExpirationsTimer;
import app.expiry.RiskFreeTradesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Field names follow constructor argument order, not declaration order: fourthProvider is declared
 * first but holds the fourth argument, the balance formatter.
 */
public final class CompositeProvider implements Factory<RiskFreeTradesUseCase> {
    private final Provider<ActiveRiskFreeTradesRepository> firstProvider;
    private final Provider<AutoAccountBalanceFormatter> fourthProvider;
    private final Provider<AccountTypeManager> secondProvider;
    private final Provider<ExpirationsTimer> thirdProvider;

    private CompositeProvider(Provider<ActiveRiskFreeTradesRepository> provider, Provider<AccountTypeManager> provider2, Provider<ExpirationsTimer> provider3, Provider<AutoAccountBalanceFormatter> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static CompositeProvider create(Provider<ActiveRiskFreeTradesRepository> provider, Provider<AccountTypeManager> provider2, Provider<ExpirationsTimer> provider3, Provider<AutoAccountBalanceFormatter> provider4) {
        return new CompositeProvider(provider, provider2, provider3, provider4);
    }

    /**
     * Order is repository, account type manager, expirations timer, balance formatter, matching
     * createActiveRiskFreeTradesUseCase; create, the constructor and get keep this same order.
     */
    public static RiskFreeTradesUseCase provide(ActiveRiskFreeTradesRepository activeRiskFreeTradesRepository, AccountTypeManager accountTypeManager, ExpirationsTimer expirationsTimer, AutoAccountBalanceFormatter autoAccountBalanceFormatter) {
        return Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createActiveRiskFreeTradesUseCase(activeRiskFreeTradesRepository, accountTypeManager, expirationsTimer, autoAccountBalanceFormatter));
    }

    @Override
    public RiskFreeTradesUseCase get() {
        // Providers are queried first to fourth, left to right, and a new use case is built on
        // every call.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
