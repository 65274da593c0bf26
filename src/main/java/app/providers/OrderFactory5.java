/*
 * Supplies AvailableTradingTools built from an AssetsByToolStore, an AssetEligibilityChecker, a
 * WalletManager and a MisaRexAvailability. The factory keeps one Provider for each dependency, and
 * get() resolves all four each time and passes them to provideOrder. provideOrder delegates to
 * AssetProviders.INSTANCE and rejects a null result. Nothing is cached here, so every get() call
 * goes through AssetProviders again.
 */
package app.providers;

import app.assets2.AssetEligibilityChecker;
import app.assets2.AssetsByToolStore;
import trading.AvailableTradingTools;
import app.misarex.restriction.MisaRexAvailability;
import wallet.WalletManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderFactory5 implements Factory<AvailableTradingTools> {
    private final Provider<AssetsByToolStore> assetsByToolStoreProvider;
    private final Provider<AssetEligibilityChecker> eligibilityCheckerProvider;
    private final Provider<WalletManager> walletManagerProvider;
    private final Provider<MisaRexAvailability> toolAvailabilityProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private OrderFactory5(Provider<AssetsByToolStore> assetsByToolStoreProvider,
            Provider<AssetEligibilityChecker> eligibilityCheckerProvider,
            Provider<WalletManager> walletManagerProvider,
            Provider<MisaRexAvailability> toolAvailabilityProvider) {
        this.assetsByToolStoreProvider = assetsByToolStoreProvider;
        this.eligibilityCheckerProvider = eligibilityCheckerProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.toolAvailabilityProvider = toolAvailabilityProvider;
    }

    public static OrderFactory5 create(Provider<AssetsByToolStore> assetsByToolStoreProvider,
            Provider<AssetEligibilityChecker> eligibilityCheckerProvider,
            Provider<WalletManager> walletManagerProvider,
            Provider<MisaRexAvailability> toolAvailabilityProvider) {
        return new OrderFactory5(assetsByToolStoreProvider, eligibilityCheckerProvider, walletManagerProvider,
                toolAvailabilityProvider);
    }

    /**
     * Static so the tools can be built from ready dependencies without a factory. The
     * AssetProviders result goes through checkNotNullFromProvides before it is returned.
     */
    public static AvailableTradingTools provideOrder(AssetsByToolStore assetsByToolStore,
            AssetEligibilityChecker eligibilityChecker, WalletManager walletManager,
            MisaRexAvailability toolAvailability) {
        // The arguments go through unchanged, in the order store, checker, wallet, availability. A
        // null from AssetProviders becomes a NullPointerException instead of a null set of tools.
        return Preconditions.checkNotNullFromProvides(
                AssetProviders.INSTANCE.provideAvailableTradingTools(assetsByToolStore, eligibilityChecker,
                        walletManager, toolAvailability));
    }

    @Override
    public AvailableTradingTools get() {
        // The four Providers are resolved left to right, in argument order, before provideOrder
        // runs. If an earlier provider throws, the later ones are never called.
        return provideOrder(
                assetsByToolStoreProvider.get(),
                eligibilityCheckerProvider.get(),
                walletManagerProvider.get(),
                toolAvailabilityProvider.get());
    }
}
