/*
 * CryptoNewsListTest takes cryptoStateMapper and calendarItemMapper from the app graph. It maps
 * two CryptoState values into CryptoUiState: a locked status with one post, and an open status
 * with no posts. Locked posts are mapped the same way as by calendarItemMapper.mapShortPost.
 */
package app.crypto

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
 * The crypto news list - a status without crypto access gets the upgrade-to-VIP prompt (the posts still
 * map), no posts the empty view.
 */
@RunWith(AppHostRunner::class)
class CryptoNewsListTest {

    /**
     * The getter looks the component up again on each access.
     */
    private val graph get() = (MainComponentProvider.requireValue() as TradingComponent).graph

    @Test
    fun theVipPromptFollowsTheStatusAndNoPostsShowTheEmptyView() {
        val mapper = graph.cryptoStateMapper
        val post = CalendarShortPost("c1", "BTC breaks out", Date(1_700_000_000_000), "https://img.example/btc.png")

        val locked = mapper.map(CryptoState(isCryptoAvailableForUserStatus = false, posts = listOf(post)))
        // The first flag asks for the VIP prompt; the post list still holds the mapped post.
        assertEquals(CryptoUiState(true, false, listOf(graph.calendarItemMapper.mapShortPost(post))), locked)

        val empty = mapper.map(CryptoState(isCryptoAvailableForUserStatus = true, posts = emptyList()))
        // Access granted with no posts turns on the second, empty-view flag.
        assertEquals(CryptoUiState(false, true, emptyList()), empty)
    }
}
