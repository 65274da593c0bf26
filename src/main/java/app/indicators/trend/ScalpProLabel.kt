/*
 * Holds one chart label: its rate, creation time, trend direction and text. Data class equality
 * compares all four fields.
 */
package app.indicators.trend

import com.mimenex.trading.data.types.Trend
import java.util.Date

data class ScalpProLabel(
    val rate: Double,
    val createdAt: Date,
    val trend: Trend,
    val label: String
)
