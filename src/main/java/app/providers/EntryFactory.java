package app.providers;

import app.auth2.ReviewerModeChecker;
import app.providers.RemoteConfigLoader;
import app.providers.ReviewerModeAvailabilityUseCase;

/**
 * The constructor is private, so create is the only way to obtain an instance. It stores both
 * providers unchanged.
 */
public final class EntryFactory implements Providers.Factory2<ReviewerModeChecker> {
    private final Providers.Provider<RemoteConfigLoader> remoteConfigLoaderProvider;
    private final Providers.Provider<ReviewerModeAvailabilityUseCase> reviewerModeAvailabilityUseCaseProvider;

    private EntryFactory(
            Providers.Provider<RemoteConfigLoader> remoteConfigLoaderProvider,
            Providers.Provider<ReviewerModeAvailabilityUseCase> reviewerModeAvailabilityUseCaseProvider) {
        this.remoteConfigLoaderProvider = remoteConfigLoaderProvider;
        this.reviewerModeAvailabilityUseCaseProvider = reviewerModeAvailabilityUseCaseProvider;
    }

    public static EntryFactory create(
            Providers.Provider<RemoteConfigLoader> remoteConfigLoaderProvider,
            Providers.Provider<ReviewerModeAvailabilityUseCase> reviewerModeAvailabilityUseCaseProvider) {
        return new EntryFactory(remoteConfigLoaderProvider, reviewerModeAvailabilityUseCaseProvider);
    }

    public static ReviewerModeChecker provide(
            RemoteConfigLoader remoteConfigLoader,
            ReviewerModeAvailabilityUseCase reviewerModeAvailabilityUseCase) {
        return Providers.Wrappers.wrap(UseCaseFactory.instance.createReviewerModeUseCase(remoteConfigLoader, reviewerModeAvailabilityUseCase));
    }

    @Override
    public ReviewerModeChecker get() {
        // Both providers are queried on every call, the remote config loader first. Nothing is
        // cached, so each get() reaches createReviewerModeUseCase again.
        return provide(remoteConfigLoaderProvider.get(), reviewerModeAvailabilityUseCaseProvider.get());
    }
}
