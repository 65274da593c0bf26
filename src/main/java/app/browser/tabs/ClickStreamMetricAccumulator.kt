/*
 * Turns data conversion exceptions into stored parsing-error click stream metrics, gated by the
 * latest availability value. Nothing is recorded until collectAvailability starts the combined
 * collection in the given scope, and combine emits only after both flows have produced a value.
 */
package app.browser.tabs

import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricUseCase
import com.mimenex.trading.modules.clickstream.metric.MetricLabel
import app.browser.tabs.DataConversionExceptionRepository.DataConversionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.withIndex

/**
 * Combines click stream metric availability with data conversion exceptions and
 * accumulates a parsing-error metric while metrics are available.
 */
internal class ClickStreamMetricAccumulator(
    private val scope: CoroutineScope,
    private val clickStreamMetricUseCase: ClickStreamMetricUseCase,
    private val clickStreamMetricMapper: ClickStreamMetricFactory,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository,
    private val clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
) {

    private fun accumulateMetricIfNeed(isClickStreamMetricAvailable: Boolean, cause: DataConversionException) {
        if (isClickStreamMetricAvailable) {
            val eventMetric = clickStreamMetricMapper.createMetric(MetricLabel.PARSING_ERROR, cause)
            clickStreamMetricUseCase.storeMetric(eventMetric)
        }
    }

    fun collectAvailability() {
        // An availability change re-runs the combine lambda with the same indexed exception, so
        // comparing indices stores each exception at most once. For example, index 0 stored while
        // true is skipped when availability goes false and then true.
        var lastCauseIndex = -1
        combine(
            clickStreamMetricAvailabilityUseCase.availabilityFlow,
            dataConversionExceptionRepository.exceptionFlow.withIndex(),
        ) { isClickStreamMetricAvailable, indexedCause ->
            if (indexedCause.index != lastCauseIndex) {
                // The index is recorded even when availability is false, so an exception seen
                // while unavailable is never stored later.
                lastCauseIndex = indexedCause.index
                accumulateMetricIfNeed(isClickStreamMetricAvailable, indexedCause.value)
            }
        }.launchIn(scope)
    }
}
