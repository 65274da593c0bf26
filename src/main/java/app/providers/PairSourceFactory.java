/*
 * Supplies an AssetVisibilityPolicy built by AssetsModule.provideReviewerModeAssetsUseCase from
 * feature flags and a ReviewerModeChecker. get() resolves the FeatureFlags provider before the
 * ReviewerModeChecker provider, then routes both through the static provide. Code that already
 * holds the two values can also call provide directly.
 */
package app.providers;

import app.assets2.AssetVisibilityPolicy;
import app.flags.FeatureFlags;
import app.reviewmode.ReviewerModeChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairSourceFactory implements Factory<AssetVisibilityPolicy> {
    private final Provider<FeatureFlags> firstProvider;
    private final Provider<ReviewerModeChecker> secondProvider;

    private PairSourceFactory(Provider<FeatureFlags> provider, Provider<ReviewerModeChecker> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PairSourceFactory create(Provider<FeatureFlags> provider, Provider<ReviewerModeChecker> provider2) {
        return new PairSourceFactory(provider, provider2);
    }

    public static AssetVisibilityPolicy provide(FeatureFlags featureFlags, ReviewerModeChecker reviewerModeChecker) {
        // A null policy from the module method fails here with NullPointerException, so it is
        // never injected.
        return Preconditions.checkNotNull(AssetsModule.INSTANCE.provideReviewerModeAssetsUseCase(featureFlags, reviewerModeChecker));
    }

    @Override
    public AssetVisibilityPolicy get() {
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }
}
