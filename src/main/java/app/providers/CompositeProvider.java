package app.providers;

import account.AccountTypeManager;
import balance.AutoAccountBalanceFormatter;
import app.bonus.view.ActiveRiskFreeTradesRepository;
import expiry.ExpirationsTimer;
import riskfree.RiskFreeTradesUseCase;

/**
 * Field names follow constructor argument order, not declaration order: fourthProvider is declared
 * first but holds the fourth argument, the balance formatter.
 */
public final class CompositeProvider implements providerutils.Factory2<RiskFreeTradesUseCase> {
    private final providerutils.Provider<ActiveRiskFreeTradesRepository> firstProvider;
    private final providerutils.Provider<AutoAccountBalanceFormatter> fourthProvider;
    private final providerutils.Provider<AccountTypeManager> secondProvider;
    private final providerutils.Provider<ExpirationsTimer> thirdProvider;

    private CompositeProvider(providerutils.Provider<ActiveRiskFreeTradesRepository> provider, providerutils.Provider<AccountTypeManager> provider2, providerutils.Provider<ExpirationsTimer> provider3, providerutils.Provider<AutoAccountBalanceFormatter> provider4) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    public static CompositeProvider create(providerutils.Provider<ActiveRiskFreeTradesRepository> provider, providerutils.Provider<AccountTypeManager> provider2, providerutils.Provider<ExpirationsTimer> provider3, providerutils.Provider<AutoAccountBalanceFormatter> provider4) {
        return new CompositeProvider(provider, provider2, provider3, provider4);
    }

    /**
     * Order is repository, account type manager, expirations timer, balance formatter, matching
     * createActiveRiskFreeTradesUseCase; create, the constructor and get keep this same order.
     */
    public static RiskFreeTradesUseCase provide(ActiveRiskFreeTradesRepository activeRiskFreeTradesRepository, AccountTypeManager accountTypeManager, ExpirationsTimer expirationsTimer, AutoAccountBalanceFormatter autoAccountBalanceFormatter) {
        return providerutils.Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createActiveRiskFreeTradesUseCase(activeRiskFreeTradesRepository, accountTypeManager, expirationsTimer, autoAccountBalanceFormatter));
    }

    @Override
    public RiskFreeTradesUseCase get() {
        // Providers are queried first to fourth, left to right, and a new use case is built on
        // every call.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
