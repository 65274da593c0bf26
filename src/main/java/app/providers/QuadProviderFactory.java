package app.providers;

import accounts.AccountTypeManager;
import app.assets2.AssetEligibilityChecker;
import app.assets2.AssetVisibilityPolicy;
import expirations.DrtExpirationsManager;
import app.money.MarketSchedule;

/**
 * Supplies an AssetEligibilityChecker from four providers. Each get() resolves all four and builds
 * a new checker through provideCombined.
 */
public final class QuadProviderFactory implements Providers.Factory2<AssetEligibilityChecker> {
    private final Providers.Provider<DrtExpirationsManager> firstProvider;
    private final Providers.Provider<MarketSchedule> secondProvider;
    private final Providers.Provider<AccountTypeManager> thirdProvider;
    private final Providers.Provider<AssetVisibilityPolicy> fourthProvider;

    private QuadProviderFactory(
            Providers.Provider<DrtExpirationsManager> firstProvider,
            Providers.Provider<MarketSchedule> secondProvider,
            Providers.Provider<AccountTypeManager> thirdProvider,
            Providers.Provider<AssetVisibilityPolicy> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public AssetEligibilityChecker get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order. If one throws, the later ones are never asked.
        return provideCombined(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    public static QuadProviderFactory create(
            Providers.Provider<DrtExpirationsManager> provider1,
            Providers.Provider<MarketSchedule> provider2,
            Providers.Provider<AccountTypeManager> provider3,
            Providers.Provider<AssetVisibilityPolicy> provider4) {
        return new QuadProviderFactory(provider1, provider2, provider3, provider4);
    }

    /**
     * Static, so callers holding plain instances can skip the providers. Argument order must match
     * createAssetsEnabledUseCase's parameters.
     */
    public static AssetEligibilityChecker provideCombined(
            DrtExpirationsManager manager1,
            MarketSchedule marketSchedule2,
            AccountTypeManager typeManager3,
            AssetVisibilityPolicy visibilityPolicy4) {
        return Providers.Wrappers.of(
                AssetsFactory.instance.createAssetsEnabledUseCase(
                        manager1, marketSchedule2, typeManager3, visibilityPolicy4
                )
        );
    }
}
