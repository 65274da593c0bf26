package app.providers;

import app.assets2.AssetEligibilityChecker;
import app.assets2.AssetsByToolStore;
import trading.AvailableTradingTools;
import app.misarex.restriction.MisaRexAvailability;
import wallet.WalletManager;

/**
 * Builds AvailableTradingTools through AssetProviders from the asset store, eligibility checker,
 * wallet manager and tool availability. Each get() reads all four sources again, so results follow
 * whatever those sources return at that moment.
 */
public final class OrderFactory5 implements dO3sh1eCQPa.z9Dv4niie8ki<AvailableTradingTools> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsByToolStore> assetsByToolStoreProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetEligibilityChecker> eligibilityCheckerProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<WalletManager> walletManagerProvider;
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<MisaRexAvailability> toolAvailabilityProvider;

    private OrderFactory5(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsByToolStore> assetsByToolStoreProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetEligibilityChecker> eligibilityCheckerProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<WalletManager> walletManagerProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<MisaRexAvailability> toolAvailabilityProvider) {
        this.assetsByToolStoreProvider = assetsByToolStoreProvider;
        this.eligibilityCheckerProvider = eligibilityCheckerProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.toolAvailabilityProvider = toolAvailabilityProvider;
    }

    /**
     * The constructor is private, so every instance comes from here. Argument order matches the
     * fields and provideOrder.
     */
    public static OrderFactory5 create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetsByToolStore> assetsByToolStoreProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<AssetEligibilityChecker> eligibilityCheckerProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<WalletManager> walletManagerProvider,
            dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<MisaRexAvailability> toolAvailabilityProvider) {
        return new OrderFactory5(assetsByToolStoreProvider, eligibilityCheckerProvider, walletManagerProvider,
                toolAvailabilityProvider);
    }

    /**
     * Static so the tools can be built from ready dependencies without a factory. The
     * AssetProviders result goes through evWq7ToOEBINw before it is returned.
     */
    public static AvailableTradingTools provideOrder(AssetsByToolStore assetsByToolStore,
            AssetEligibilityChecker eligibilityChecker, WalletManager walletManager,
            MisaRexAvailability toolAvailability) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                AssetProviders.INSTANCE.provideAvailableTradingTools(assetsByToolStore, eligibilityChecker,
                        walletManager, toolAvailability));
    }

    @Override
    public AvailableTradingTools get() {
        // Arguments are positional, so this order must match provideOrder's parameters.
        return provideOrder(
                assetsByToolStoreProvider.get(),
                eligibilityCheckerProvider.get(),
                walletManagerProvider.get(),
                toolAvailabilityProvider.get());
    }
}
