package app.providers

import auth.TwoFactorAuthVerifier
import auth.TwoFactorManager
import app.auth2.ReviewerModeChecker
import app.auth2.TwoFactorAuthRepository
import app.config.ServerTimeProvider
import app.providers.ReviewerModeAvailabilityUseCase
import network.ApiServices
import app.providers.RemoteConfigLoader

/**
 * Provides the two-factor auth and reviewer mode dependencies.
 */
object UseCaseFactory {

    /**
     * Creates the two-factor auth loader backed by the API services.
     */
    fun createApiService(apiServiceProvider: ApiServices): TwoFactorAuthRepository {
        // Each call makes a new repository. Nothing is cached in this object.
        return TwoFactorAuthRepository(apiServiceProvider)
    }

    /**
     * Creates the reviewer mode checker.
     */
    fun createReviewerModeUseCase(
        remoteConfigLoader: RemoteConfigLoader,
        reviewerModeAvailabilityUseCase: app.reviewmode.ReviewerModeChecker
    ): ReviewerModeChecker {
        // A new checker is made per call from the given config loader and availability use case.
        return ReviewerModeChecker(remoteConfigLoader, reviewerModeAvailabilityUseCase)
    }

    /**
     * Creates the two-factor auth token verifier.
     */
    fun createTwoFactorAuthTokenUseCase(
        serverTimeProvider: ServerTimeProvider,
        twoFactorAuthTokenRepository: TwoFactorManager
    ): TwoFactorAuthVerifier {
        // Both collaborators must be built first. The manager comes from
        // createTwoFactorAuthRepository, which needs the loader from createApiService.
        return TwoFactorAuthVerifier(serverTimeProvider, twoFactorAuthTokenRepository)
    }

    /**
     * Creates the two-factor auth token repository.
     */
    fun createTwoFactorAuthRepository(twoFactorAuthLoader: TwoFactorAuthRepository): TwoFactorManager {
        // The loader passed in is the TwoFactorAuthRepository from createApiService. Each call
        // wraps it in a new manager.
        return TwoFactorManager(twoFactorAuthLoader)
    }
}
