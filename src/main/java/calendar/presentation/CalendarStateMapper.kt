/*
 * Turns a calendar details state into the on-screen UI state, choosing a post or an event branch
 * by the entity's runtime type. Both branches build asset buttons through the assets mapper, a
 * date label and an HTML description ending in a credit line. Events also get a currency flag,
 * three metrics and the system calendar button. Posts get a looked-up image URL and no metrics.
 */
package calendar.presentation

import app.calendar.AssetRepository
import app.calendar.CalendarItemMapper
import app.calendar.CalendarNewsType
import app.calendar2.CryptoCalendarImageLookup
import app.datetime.DateFormatter
import app.image.ResourceImageData
import app.image.UrlImageData
import app.text.styling.TextSource
import app.text.styling.resSource
import calendar.entitydetails.ui.CalendarAssetsMapper
import calendar.entitydetails.ui.EconomicEventMetricsVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.calendar.CalendarEvent
import com.mimenex.trading.data.types.calendar.CalendarPost

class CalendarStateMapper(
    private val dateFormatter: DateFormatter,
    private val calendarCardMapper: CalendarItemMapper,
    private val cryptoPostImageUseCase: CryptoCalendarImageLookup,
    private val calendarAssetsUseCase: AssetRepository,
    private val assetButtonMapper: CalendarAssetsMapper,
) {

    //#region Fields

    companion object {
        private val fxStreetCredit = "<p>This news was provided by " +
                "<a href=\"https://www.fxstreet.com/\" target=\"_blank\">FXSTREET</a></p>"
    }

    //#endregion

    //#region Functions

    private fun formatValue(value: Double?, unit: String): String {
        // Joins the number's default string with the unit, so 2.5 and "%" give "2.5%". A null
        // value shows a single ellipsis character.
        return value?.let { "$it$unit" } ?: "\u2026"
    }

    private fun mapPost(
        calendarPost: CalendarPost,
        state: CalendarEntityDetailsState
    ): CalendarEntityDetailsUiState {
        // Posts take their asset ids from the repository, not from the post. They are then
        // combined with the state's available ids and selection flag, the same way events are.
        val assetUiModelList = assetButtonMapper.mapAssets(
            calendarAssetsUseCase.getAssetIds(),
            state.availableAssetIds,
            state.isAssetSelectionEnabled
        )

        return CalendarEntityDetailsUiState(
            imageData = UrlImageData(
                url = cryptoPostImageUseCase.findImageUrl(calendarPost.id)
            ),
            title = calendarPost.title ?: "",
            dateLabel = calendarPost.publicationDate
                ?.let { dateFormatter.formatMediumDateShortTime(it) }
                ?: "",
            economicEventMetricsVO = null,
            assetButtonVOs = assetUiModelList,
            description = appendCopyright(calendarPost.html ?: "", calendarPost.copyright),
            isSystemCalendarButtonVisible = false
        )
    }

    private fun mapEvent(
        calendarEvent: CalendarEvent,
        state: CalendarEntityDetailsState
    ): CalendarEntityDetailsUiState {
        val assetUiModelList = assetButtonMapper.mapAssets(
            calendarEvent.assets,
            state.availableAssetIds,
            state.isAssetSelectionEnabled
        )

        return CalendarEntityDetailsUiState(
            imageData = ResourceImageData(
                drawableRes = calendarCardMapper.getCurrencyFlag(calendarEvent.currency)
            ),
            title = calendarEvent.title,
            dateLabel = dateFormatter.formatMediumDateShortTime(calendarEvent.date),
            economicEventMetricsVO = toIndicators(calendarEvent),
            assetButtonVOs = assetUiModelList,
            description = appendCopyright(calendarEvent.description, calendarEvent.copyright),
            isSystemCalendarButtonVisible = true
        )
    }

    private fun appendCopyright(description: String, copyright: String?): String {
        return description + "<br><br>" + (copyright ?: fxStreetCredit)
    }

    private fun toIndicators(calendarEvent: CalendarEvent): EconomicEventMetricsVO {
        // A missing unit defaults to percent for all three values. The forecast field is filled
        // from the event's consensus value.
        val unit = calendarEvent.unit ?: "%"

        return EconomicEventMetricsVO(
            previous = formatValue(calendarEvent.previous, unit),
            actual = formatValue(calendarEvent.actual, unit),
            forecast = formatValue(calendarEvent.consensus, unit),
        )
    }

    fun map(state: CalendarEntityDetailsState): CalendarEntityDetailsUiState {
        // The when has no else branch, so it compiles only because post and event are every
        // possible kind of entity details.
        return when (val entityDetails = state.calendarEntityDetails) {
            is CalendarPost -> mapPost(entityDetails, state)
            is CalendarEvent -> mapEvent(entityDetails, state)
        }
    }

    fun toNavigationTitle(calendarPageType: CalendarNewsType): TextSource {
        // The let only passes the type through. The when picks the string resource, and resSource
        // wraps it as a TextSource.
        return calendarPageType.let {
            when (calendarPageType) {
                CalendarNewsType.ECONOMIC -> R.string.calendar_navigation_bar_event
                CalendarNewsType.CRYPTO -> R.string.calendar_navigation_bar_news
            }
        }.resSource()
    }

    //#endregion
}
