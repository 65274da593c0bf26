/*
 * Supplies fixed sample values for the calendar UI: economic-event metrics, a content card marked
 * important, asset price rows and an image value.
 */
package calendar.ui2

import app.image.ImageData
import app.image.UrlImageData
import calendar.entitydetails.ui.AssetButtonVO
import calendar.entitydetails.ui.EconomicEventMetricsVO

internal object CalendarPreviewData {

    val priceFormat = EconomicEventMetricsVO(
        actual = "1.09",
        previous = "…",
        forecast = "1.090909090909090909090909",
    )

    fun createArticle(imageData: ImageData, assetUrls: List<String> = emptyList()): CalendarItem.ContentCard {
        return CalendarItem.ContentCard(
            id = "",
            dateLabel = "27 Aug",
            imageData = imageData,
            date = "",
            title = "Really long title in title for example and test and more test",
            assetUrls = assetUrls,
            isImportant = true,
        )
    }

    fun createPriceRows(): List<AssetButtonVO> {
        val item = AssetButtonVO(
            imageUrl = "",
            assetRic = "",
            name = "EUR/USD ".repeat(4),
            paymentRate = "85%",
            isClickable = true,
        )
        // Maps the five indices 0 to 4. Indices 0 and 3 are divisible by 3, so they keep the "85%"
        // rate. Indices 1, 2 and 4 get a copy with paymentRate set to null, so the list holds both
        // kinds of row.
        return (0..4).map { if (it % 3 == 0) item else item.copy(paymentRate = null) }
    }

    fun createEmptyItem(): ImageData = UrlImageData(url = "")
}
