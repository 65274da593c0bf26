/*
 * Supplies a BinDealPlacer through a Dagger factory by calling the module's
 * provideCreateTournamentDealUseCase. create stores the module itself plus five providers. Each
 * get() resolves the five providers and hands them, together with the module, to the static quote
 * method, which delegates to the module and rejects a null result.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.assets2.AssetEligibilityChecker;
import app.core2.ServerTimeProvider;
import app.deals2.DealsPlacementRepository;
import app.deals4.BinDealPlacer;
import DorlaTor.ExpirationTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuoteFactory implements Factory<BinDealPlacer> {
    /**
     * Kept as the module object rather than a provider, so every get() call uses this same
     * instance.
     */
    private final DealsModule module;

    private final Provider<ServerTimeProvider> serverTime;

    private final Provider<ExpirationTracker> expirations;

    private final Provider<AccountManager> accountManager;

    private final Provider<DealsPlacementRepository> dealsInitializeController;

    private final Provider<AssetEligibilityChecker> assetEligibilityChecker;

    private QuoteFactory(DealsModule module, Provider<ServerTimeProvider> serverTime, Provider<ExpirationTracker> expirations, Provider<AccountManager> accountManager, Provider<DealsPlacementRepository> dealsInitializeController, Provider<AssetEligibilityChecker> assetEligibilityChecker) {
        this.module = module;
        this.serverTime = serverTime;
        this.expirations = expirations;
        this.accountManager = accountManager;
        this.dealsInitializeController = dealsInitializeController;
        this.assetEligibilityChecker = assetEligibilityChecker;
    }

    /**
     * Resolves the five providers anew on every call. No result is cached here, so repeated calls
     * invoke the module method again each time.
     */
    @Override
    public BinDealPlacer get() {
        return quote(module, serverTime.get(), expirations.get(), accountManager.get(), dealsInitializeController.get(), assetEligibilityChecker.get());
    }

    public static QuoteFactory create(DealsModule module, Provider<ServerTimeProvider> serverTime, Provider<ExpirationTracker> expirations, Provider<AccountManager> accountManager, Provider<DealsPlacementRepository> dealsInitializeController, Provider<AssetEligibilityChecker> assetEligibilityChecker) {
        return new QuoteFactory(module, serverTime, expirations, accountManager, dealsInitializeController, assetEligibilityChecker);
    }

    /**
     * Also callable directly with resolved dependencies. A null return from the module method
     * surfaces as a NullPointerException from Preconditions.checkNotNull.
     */
    public static BinDealPlacer quote(DealsModule module, ServerTimeProvider serverTime, ExpirationTracker expirations, AccountManager accountManager, DealsPlacementRepository dealsInitializeController, AssetEligibilityChecker assetEligibilityChecker) {
        return Preconditions.checkNotNull(module.provideCreateTournamentDealUseCase(serverTime, expirations, accountManager, dealsInitializeController, assetEligibilityChecker));
    }
}
