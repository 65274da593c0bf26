/*
 * Builds the payments, Ftt and VIP paywall restriction configs from a Gson and a
 * RemoteConfigLoader, plus a UserAttributesMapper, returning a new instance on each call. The
 * outer class is abstract and holds no state, so callers reach these methods through its named
 * companion object ConfigFactory.
 */
package app.providers

import app.providers.FttRestrictionConfig
import app.paywall.VipPaywallRestrictionConfig
import app.providers.PaymentsRestrictionConfig
import app.providers.RemoteConfigLoader
import app.providers.ReviewerModeAvailabilityUseCase
import V6tpPBIJYvpf8BlenCjGIZ3A.UserAttributesMapper
import com.google.gson.Gson

internal abstract class ConfigFactories {
    companion object ConfigFactory {
        /**
         * The Payments and Ftt builders take the same three arguments in the same order, so one
         * Gson, loader and reviewer-mode use case can go to both.
         */
        fun createRemoteConfigRepository(
            gson: Gson,
            remoteConfigLoader: RemoteConfigLoader,
            reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
        ): PaymentsRestrictionConfig {
            return PaymentsRestrictionConfig(gson, remoteConfigLoader, reviewerModeAvailabilityUseCase)
        }

        fun createReviewerModeRepository(
            gson: Gson,
            remoteConfigLoader: RemoteConfigLoader,
            reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
        ): FttRestrictionConfig {
            return FttRestrictionConfig(gson, remoteConfigLoader, reviewerModeAvailabilityUseCase)
        }

        /**
         * Unlike the two builders above, the VIP paywall config gets no reviewer-mode use case.
         */
        fun createConfigGateway(gson: Gson, remoteConfigLoader: RemoteConfigLoader): VipPaywallRestrictionConfig {
            return VipPaywallRestrictionConfig(gson, remoteConfigLoader)
        }

        /**
         * Needs no inputs.
         */
        fun createEmptyConfigStore(): UserAttributesMapper {
            return UserAttributesMapper()
        }
    }
}
