/*
 * Produces an AssetEligibilityChecker from four dependencies: an ExpirationTracker, a
 * MarketSchedule, an AccountManager and an AssetVisibilityPolicy. Each get() resolves all four
 * providers and forwards the values, in that order, to provideCombined, which delegates to
 * AssetsFactory.INSTANCE.createAssetsEnabledUseCase and rejects null. The factory holds only the
 * providers it was created with, so any reuse or scoping of results depends on those providers and
 * the module method, not on this class.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.assets2.AssetEligibilityChecker;
import app.assets2.AssetVisibilityPolicy;
import DorlaTor.ExpirationTracker;
import app.money.MarketSchedule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuadProviderFactory implements Factory<AssetEligibilityChecker> {
    private final Provider<ExpirationTracker> firstProvider;
    private final Provider<MarketSchedule> secondProvider;
    private final Provider<AccountManager> thirdProvider;
    private final Provider<AssetVisibilityPolicy> fourthProvider;

    private QuadProviderFactory(
            Provider<ExpirationTracker> firstProvider,
            Provider<MarketSchedule> secondProvider,
            Provider<AccountManager> thirdProvider,
            Provider<AssetVisibilityPolicy> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public AssetEligibilityChecker get() {
        // Java evaluates the arguments left to right, so the ExpirationTracker provider is asked
        // first and the AssetVisibilityPolicy provider last. An exception from any of them ends
        // the call before the module method runs.
        return provideCombined(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    public static QuadProviderFactory create(
            Provider<ExpirationTracker> provider1,
            Provider<MarketSchedule> provider2,
            Provider<AccountManager> provider3,
            Provider<AssetVisibilityPolicy> provider4) {
        return new QuadProviderFactory(provider1, provider2, provider3, provider4);
    }

    public static AssetEligibilityChecker provideCombined(
            ExpirationTracker manager1,
            MarketSchedule marketSchedule2,
            AccountManager typeManager3,
            AssetVisibilityPolicy visibilityPolicy4) {
        return Preconditions.checkNotNullFromProvides(
                AssetsFactory.INSTANCE.createAssetsEnabledUseCase(
                        manager1, marketSchedule2, typeManager3, visibilityPolicy4
                )
        );
    }
}
