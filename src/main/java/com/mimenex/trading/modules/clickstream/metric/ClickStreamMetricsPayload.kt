/*
 * Wraps a batch of metrics under the JSON key clickstream_metrics for Gson serialization.
 */
package com.mimenex.trading.modules.clickstream.metric

import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import com.google.gson.annotations.SerializedName

internal data class ClickStreamMetricsPayload(

    @SerializedName("clickstream_metrics")
    val clickStreamMetrics: List<ClickStreamMetric>,
)
