package app.chart.legend

import androidx.annotation.StringRes

/**
 * What an indicator's legend shows: its name, as a string resource, and one marker per line or
 * parameter (colour and value).
 */
data class LocalizedLabel(
    @StringRes val text: Int,
    val markers: List<LegendMarkerItem>,
)
