/*
 * Read-only snapshot of what a calendar entity details screen shows; the economic event metrics
 * are nullable, so entities without them carry null.
 */
package calendar.presentation

import calendar.entitydetails.ui.AssetButtonVO
import calendar.entitydetails.ui.EconomicEventMetricsVO
import app.image.ImageData

data class CalendarEntityDetailsUiState(
    val imageData: ImageData,
    val title: String,
    val dateLabel: String,
    val economicEventMetricsVO: EconomicEventMetricsVO?,
    val assetButtonVOs: List<AssetButtonVO>,
    val description: String,
    val isSystemCalendarButtonVisible: Boolean,
)
