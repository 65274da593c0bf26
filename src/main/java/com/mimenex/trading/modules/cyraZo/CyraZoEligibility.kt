/*
 * Decides whether the user qualifies for CyraZo by combining user status, payment availability,
 * the reviewer-mode value, install conversion data and the passport profile into one boolean. The
 * one-shot check reads the current values, and the flow re-evaluates whenever any of the five
 * sources emits. Both use the same predicate. Server time and the two remote toggles are read only
 * during evaluation, so a change in them alone does not emit a new flow value.
 */
package com.mimenex.trading.modules.cyraZo

import app.assets2.AssetVisibilityPolicy
import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isFree
import app.install.InstallConversionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import app.core2.ServerTimeProvider
import app.status.StatusViewModel
import lottery.flags.LotteryFeatureGate
import java.util.concurrent.TimeUnit

class CyraZoEligibility(
    private val profileRepository: UserProfileManager,
    private val serverTimeProvider: ServerTimeProvider,
    private val statusUseCase: StatusViewModel,
    private val assetAvailabilityUseCase: AssetVisibilityPolicy,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val installConversionUseCase: InstallConversionStore,
    private val trafficTypeConfig: LotteryFeatureGate,
    private val cyraZoAvailabilityConfig: CyraZoRemoteConfig,
) {
    /**
     * Built once per instance, and the same combined flow is handed to every caller of
     * getEligibleFlow.
     */
    private val eligibleFlow: Flow<Boolean> =
        combine(
            flow = statusUseCase.getUserStatusFlow(),
            flow2 = paymentsAvailabilityUseCase.availabilityFlow,
            flow3 = assetAvailabilityUseCase.getReviewerModeFlow(),
            flow4 = installConversionUseCase.getConversionFlow(),
            flow5 = profileRepository.getPassportProfileState(),
            transform = ::map,
        )

    /**
     * Reads each source's current snapshot, so the result can differ from the flow's last emitted
     * value.
     */
    fun isCyraZoEligible(): Boolean =
        map(
            statusUseCase.getUserStatus(),
            paymentsAvailabilityUseCase.isAvailable,
            assetAvailabilityUseCase.isReviewerModeEnabled(),
            installConversionUseCase.getConversionData(),
            profileRepository.getPassportProfile(),
        )

    fun getEligibleFlow(): Flow<Boolean> = eligibleFlow

    /**
     * Every condition must hold, and checks stop at the first false, so a null status or profile
     * returns false before the window check runs. The third value comes from the reviewer-mode
     * source. Organic installs pass only when the traffic gate is enabled.
     */
    private fun map(
        userStatus: UserStatus?,
        isPaymentEnabled: Boolean,
        isCryptoAssetsEnabled: Boolean,
        installConversionData: InstallConversionData,
        profile: PassportProfile?,
    ) = userStatus != null &&
        userStatus.isFree &&
        isPaymentEnabled &&
        isCryptoAssetsEnabled &&
        (installConversionData.isNonOrganic || trafficTypeConfig.isEnabled()) &&
        profile != null &&
        isRegisteredWithinWindow(profile) &&
        cyraZoAvailabilityConfig.isEnabled()

    /**
     * A registration 23 hours before server time gives 82,800,000 < 86,400,000, which is true.
     * Exactly 24 hours gives false. A registration time later than server time gives a negative
     * difference, which also counts as inside the window.
     */
    private fun isRegisteredWithinWindow(profile: PassportProfile): Boolean {
        val serverTime = serverTimeProvider.getServerTimeMs()
        val timeSinceRegistration = serverTime - profile.registeredAt.time
        return timeSinceRegistration < REGISTRATION_WINDOW_MILLIS
    }

    companion object {
        val REGISTRATION_WINDOW_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
    }
}
