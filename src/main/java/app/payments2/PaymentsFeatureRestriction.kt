/*
 * Supplies the payments restriction JSON from remote config to the JsonFeatureRestriction base,
 * and keeps a flag that is set in onRestrictedChanged and exposed through isRestricted.
 */
package app.payments2

import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker
import com.google.gson.Gson
import com.mimenex.trading.modules.feature.restriction.JsonFeatureRestriction

class PaymentsFeatureRestriction(
    gson: Gson,
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) : JsonFeatureRestriction(gson) {

    val isRestricted: Boolean
        get() = restricted

    override fun getRestrictionsJson(): String = remoteConfigLoader.paymentsRestrictionsConfig

    /**
     * Starts as false, so isRestricted reads false until onRestrictedChanged has run at least
     * once.
     */
    private var restricted = false

    // Stores true only when the feature is not restricted and reviewer mode is off
    override fun onRestrictedChanged(isRestricted: Boolean) {
        restricted = isRestricted.not() && reviewerModeAvailabilityUseCase.isNotReviewer
    }
}
