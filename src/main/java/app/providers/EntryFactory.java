/*
 * Supplies the app.auth2 ReviewerModeChecker to Dagger by passing a RemoteConfig and an
 * app.reviewmode ReviewerModeChecker to UseCaseFactory.INSTANCE.createReviewerModeUseCase. Two
 * types share the simple name ReviewerModeChecker, so the input type is written with its full
 * package wherever it appears.
 */
package app.providers;

import app.auth2.ReviewerModeChecker;
import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EntryFactory implements Factory<ReviewerModeChecker> {
    private final Provider<RemoteConfig> remoteConfigLoaderProvider;
    /**
     * Holds the app.reviewmode type, which is an input here; the value this factory returns is the
     * imported app.auth2 type.
     */
    private final Provider<app.reviewmode.ReviewerModeChecker> reviewerModeAvailabilityUseCaseProvider;

    private EntryFactory(
            Provider<RemoteConfig> remoteConfigLoaderProvider,
            Provider<app.reviewmode.ReviewerModeChecker> reviewerModeAvailabilityUseCaseProvider) {
        this.remoteConfigLoaderProvider = remoteConfigLoaderProvider;
        this.reviewerModeAvailabilityUseCaseProvider = reviewerModeAvailabilityUseCaseProvider;
    }

    public static EntryFactory create(
            Provider<RemoteConfig> remoteConfigLoaderProvider,
            Provider<app.reviewmode.ReviewerModeChecker> reviewerModeAvailabilityUseCaseProvider) {
        return new EntryFactory(remoteConfigLoaderProvider, reviewerModeAvailabilityUseCaseProvider);
    }

    public static ReviewerModeChecker provide(
            RemoteConfig remoteConfigLoader,
            app.reviewmode.ReviewerModeChecker reviewerModeAvailabilityUseCase) {
        // A null from the use-case factory becomes a NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createReviewerModeUseCase(remoteConfigLoader, reviewerModeAvailabilityUseCase));
    }

    @Override
    public ReviewerModeChecker get() {
        return provide(remoteConfigLoaderProvider.get(), reviewerModeAvailabilityUseCaseProvider.get());
    }
}
