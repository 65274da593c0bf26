/*
 * Decides whether the rate-app prompt may be shown by joining the stored rating and next show time
 * with user status, payment availability, reviewer mode and install conversion data. The one-off
 * check and the reactive stream both pass their values to canShowRateApp, so their rules stay the
 * same. Submitting a rating, or calling updateNextShowTime directly, moves the next show time
 * forward and updates the stored rating in the repository.
 */
package app.di.wallet

import app.core2.SystemTimeProvider
import app.install.InstallConversionStore
import app.payments2.PaymentAvailability
import app.review.AppReviewUseCase
import app.reviewmode.ReviewerModeChecker
import app.status.StatusViewModel
import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import lottery.flags.LotteryFeatureGate

internal class RateAppPolicy(
    private val systemTimeProvider: SystemTimeProvider,
    private val appReviewUseCase: AppReviewUseCase,
    private val statusUseCase: StatusViewModel,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
    private val installConversionUseCase: InstallConversionStore,
    private val trafficTypeConfig: LotteryFeatureGate,
    private val rateAppWidgetRepository: RateAppWidgetPrefs,
) {

    // A missing show time counts as 0, so the widget may be shown right away.
    private fun isNextShowTimeReached(nextRateAppWidgetShowTime: Long?): Boolean {
        val currentTime = systemTimeProvider.now()
        return currentTime >= (nextRateAppWidgetShowTime ?: 0L)
    }
    private fun isPromptAllowedByStatus(
        userStatus: UserStatus?,
        installConversionData: InstallConversionData
    ): Boolean {
        // Any one of these three is enough. A null status never qualifies on its own, so it needs
        // non-organic install data or the enabled gate.
        return (userStatus != null && userStatus.isNotFree) ||
                installConversionData.isNonOrganic ||
                trafficTypeConfig.isEnabled()
    }

    /**
     * A rating is low when it is below 4. For example, 3 gives true and 4 gives false.
     */
    private fun isRatingLow(rating: Int): Boolean {
        return !isPositiveRating(rating)
    }

    private fun canShowRateApp(
        rating: Int,
        nextRateAppWidgetShowTime: Long?,
        userStatus: UserStatus?,
        isPaymentEnabled: Boolean,
        isReviewerModeDisabled: Boolean,
        installConversionData: InstallConversionData
    ): Boolean {
        // All six conditions must hold. Because && short-circuits, appReviewUseCase.isAvailable()
        // runs only once the time and rating checks have passed.
        return isNextShowTimeReached(nextRateAppWidgetShowTime)
                && isRatingLow(rating)
                && appReviewUseCase.isAvailable()
                && isPromptAllowedByStatus(userStatus, installConversionData)
                && isPaymentEnabled
                && isReviewerModeDisabled
    }

    fun onRatingSubmitted(
        rating: Int
    ) {
        // Passes a non-null rating, so the 30-day delay applies. The sentRating assignment below
        // runs after the incrementSentRating call inside it.
        updateNextShowTime(rating)
        rateAppWidgetRepository.sentRating = (
            rating
        )
    }

    fun observeCanShowRateApp(
    ): Flow<Boolean> {
        // The indexes read in the combine block depend on this order, so reordering the array
        // breaks the casts.
        val conditionFlows: Array<Flow<Any?>> = arrayOf(
            rateAppWidgetRepository.sentRatingFlow,
            rateAppWidgetRepository.nextShowTimeFlow,
            statusUseCase.userStatusFlow,
            paymentsAvailabilityUseCase.availabilityFlow,
            reviewerModeAvailabilityUseCase.notReviewerModeFlow,
            installConversionUseCase.conversionFlow
        )

        // combine emits only after every flow has emitted once. A null rating or a value of the
        // wrong type makes its cast throw. The time check is re-evaluated only when some flow
        // emits, and distinctUntilChanged drops repeated results.
        return combine(*conditionFlows) { arr ->
                val rating = arr[0] as Int
                val nextRateAppWidgetShowTime = arr[1] as Long?
                val status = arr[2] as UserStatus?
                val isPaymentEnabled = arr[3] as Boolean
                val isReviewerModeDisabled = arr[4] as Boolean
                val data = arr[5] as InstallConversionData
                canShowRateApp(
                    rating = rating,
                    nextRateAppWidgetShowTime = nextRateAppWidgetShowTime,
                    userStatus = status,
                    isPaymentEnabled = isPaymentEnabled,
                    isReviewerModeDisabled = isReviewerModeDisabled,
                    installConversionData = data
                )
            }
            .distinctUntilChanged()
    }

    fun isPositiveRating(rating: Int): Boolean = rating >= 4

    fun shouldShowRateApp(
    ): Boolean {
        // Reads the current stored values once instead of observing them.
        return canShowRateApp(
            rating = rateAppWidgetRepository.sentRating,
            nextRateAppWidgetShowTime = rateAppWidgetRepository.nextRateAppWidgetShowTime,
            userStatus = statusUseCase.getUserStatus(),
            isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
            isReviewerModeDisabled = reviewerModeAvailabilityUseCase.isNotReviewer,
            installConversionData = installConversionUseCase.getConversionData()
        )
    }

    fun updateNextShowTime(rating: Int?) {
        // A null rating waits 7 days and any rating waits 30. For example, now = 1,000,000 ms with
        // a rating gives 1,000,000 + 2,592,000,000 = 2,593,000,000.
        val delay = when (rating == null) {
            true -> WEEK_MILLIS
            false -> MONTH_MILLIS
        }

        rateAppWidgetRepository.nextRateAppWidgetShowTime = (
            systemTimeProvider.now() + delay
        )
        rateAppWidgetRepository.incrementSentRating()
    }

    companion object {
        /**
         * 7 days is 604,800,000 ms and 30 days is 2,592,000,000 ms.
         */
        private val WEEK_MILLIS = TimeUnit.DAYS.toMillis(7)
        private val MONTH_MILLIS = TimeUnit.DAYS.toMillis(30)

    }
}
