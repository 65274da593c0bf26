package calendar.preview2

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.calendar.CalendarShortPost
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The calendar preview sheet on trading - the upgrade prompt wins over any items, then an empty list is
 * the empty view; items are cards of the asset's posts and events.
 */
@RunWith(AppHostRunner::class)
class CalendarPreviewViewTypeTest {

    private val graph get() = (MainComponentProvider.requireValue() as TradingComponent).graph

    @Test
    fun theUpgradePromptComesBeforeTheListAndAnEmptyListIsEmpty() {
        val mapper = graph.calendarPreviewMapper
        val post = CalendarShortPost("p1", "Fed holds rates", Date(1_700_000_000_000), null)

        val locked = mapper.mapToUiState(CalendarPreviewState(listOf(post), needUpgradeToVip = true))
        assertEquals(CalendarPreviewUiState.ViewType.UPGRADE_TO_VIP, locked.currentViewType)

        val content = mapper.mapToUiState(CalendarPreviewState(listOf(post), needUpgradeToVip = false))
        assertEquals(CalendarPreviewUiState.ViewType.CONTENT, content.currentViewType)
        assertEquals(listOf(graph.calendarItemMapper.mapShortPost(post, isAssetsVisible = false)), content.previewItems)

        val empty = mapper.mapToUiState(CalendarPreviewState(emptyList(), needUpgradeToVip = false))
        assertEquals(CalendarPreviewUiState.ViewType.EMPTY, empty.currentViewType)
    }
}
