/*
 * Reports the SUPER_USER click-stream metric once per start call, but only after click-stream
 * metrics are available and reviewer mode is enabled at the same time. Each call launches a
 * coroutine in the given scope that suspends on the combined availability flows before reporting.
 */
package com.mimenex.trading.modules.clickstream.metric

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.reviewmode.ReviewerModeChecker

class SuperUserMetricSender(
    private val scope: CoroutineScope,
    private val clickStreamMetricUseCase: ClickStreamMetricUseCase,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
    private val clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase
) {

    fun start() {
        scope.launch {
            observeSuperUserMetric()
            // Reached only once the wait returns; if the two flags are never both true together,
            // no metric is sent.
            clickStreamMetricUseCase.reportMetric(MetricLabel.SUPER_USER)
        }
    }

    // Suspends until click-stream metrics are available and reviewer mode is enabled.
    private suspend fun observeSuperUserMetric() {
        clickStreamMetricAvailabilityUseCase.availabilityFlow
            .combine(
                reviewerModeAvailabilityUseCase.reviewerModeFlow,
                ::isNeedToSendSuperUserMetric
            )
            .first { sendSuperUserMetric -> sendSuperUserMetric }
    }

    private fun isNeedToSendSuperUserMetric(
        isClickStreamMetricAvailable: Boolean,
        isReviewerModeEnabled: Boolean
    ): Boolean {
        return isClickStreamMetricAvailable && isReviewerModeEnabled
    }
}
