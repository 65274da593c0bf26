/*
 * Reports the try-again screen metric to the clickstream reporter. TryAgainView calls it only when
 * the view turns visible, so each call counts one appearance.
 */
package com.mimenex.trading.views.components

import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter
import com.mimenex.trading.modules.clickstream.metric.MetricLabel
import com.mimenex.trading.presentation.Presenter

/**
 * Presenter for TryAgainView
 *
 * @property clickStreamMetricUseCase - clickstream metrics tracker
 */
class TryAgainPresenter(
    private val clickStreamMetricUseCase: ClickStreamMetricReporter
) : Presenter<TryAgainView>() {

    fun trackTryAgainScreen() {
        clickStreamMetricUseCase.reportMetric(metricLabel = MetricLabel.SCREEN_TRY_AGAIN)
    }
}
