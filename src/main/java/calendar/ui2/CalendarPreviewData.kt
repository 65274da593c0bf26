package calendar.ui2

import app.image.ImageData
import app.image.UrlImageData
import calendar.entitydetails.ui.AssetButtonVO
import calendar.entitydetails.ui.EconomicEventMetrics

internal object CalendarPreviewData {

    /**
     * Values differ widely in length: a short actual, a one-character previous and a 26-character
     * forecast.
     */
    val priceFormat = EconomicEventMetrics(
        actual = "1.09",
        previous = "…",
        forecast = "1.090909090909090909090909",
    )

    fun createArticle(imageData: ImageData, assetUrls: List<String> = emptyList()): CalendarListItem.ContentItem {
        return CalendarListItem.ContentItem(
            id = "",
            dayOfMonth = "27 Aug",
            image = imageData,
            body = "",
            title = "Really long title in title for example and test and more test",
            assets = assetUrls,
            isImportant = true,
        )
    }

    fun createPriceRows(): List<AssetButtonVO> {
        val item = AssetButtonVO(
            icon = "",
            subtitle = null,
            title = "EUR/USD ".repeat(4),
            paymentRate = "85%",
            isUpDirection = true,
        )
        // Indices 0..4 give five rows; only 0 and 3 keep the "85%" rate, so rows 1, 2 and 4 have a
        // null rate.
        return (0..4).map { if (it % 3 == 0) item else item.copy(paymentRate = null) }
    }

    fun createEmptyItem(): ImageData = UrlImageData(url = "")
}
