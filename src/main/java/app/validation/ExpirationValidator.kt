package app.validation

import app.core2.ServerTimeProvider
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import java.util.concurrent.TimeUnit

/**
 * Decides whether cached data is still valid, against server time. With the cache switched off by
 * its feature flag every stored value counts as expired, so it is loaded again.
 */
class ExpirationValidator(
    private val featureFlagsUseCase: FeatureFlagsUseCase,
    private val serverTimeProvider: ServerTimeProvider,
) {
    fun isValid(value: Expirable): Boolean =
        featureFlagsUseCase.isEnabled(FeatureFlag.useRemoteConfigCache) &&
            value.expiresAt > serverTimeProvider.serverTimeMs

    fun isExpired(value: Expirable): Boolean = !isValid(value)

    /** The expiration time for a value stored now. */
    fun expiresAt(): Long = serverTimeProvider.serverTimeMs + TTL_MS

    fun expirationTime(): Long = expiresAt()

    private companion object {
        val TTL_MS = TimeUnit.DAYS.toMillis(1)
    }
}
