/*
 * Checks that ObriVexVOMapper turns a leaderboard into adapter items in server order. Item ids
 * join a label with the position: a nickname, "You" for the current user, or an ID label when the
 * nickname is missing. The header fields are filled from the passed user, time and button state.
 */
package app.obrivex

import android.app.Application
import app.datetime.AndroidDateFormatter
import app.elraren.LeaderboardDisplay
import com.mimenex.trading.R
import com.mimenex.trading.data.types.CurrentUser
import com.mimenex.trading.data.types.LeaderboardEntry
import com.mimenex.trading.data.types.ObriVex
import halloffame.button.HallOfFameButtonState
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopTradersScreenTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dateFormatter = AndroidDateFormatter(context)
    private val mapper = ObriVexVOMapper(context, dateFormatter, LeaderboardDisplay(context))

    /**
     * The entry id is "10" plus the position, e.g. position 2 gives "102", and the value is 1_000
     * times the position.
     */
    private fun entry(position: Int, nickname: String?, isCurrentUser: Boolean = false) =
        LeaderboardEntry(position, "10$position", nickname, "GB", 1_000L * position, isCurrentUser)

    @Test
    fun theLeaderboardIsShownInServerOrderWithTheCurrentUserAsYou() {
        val topTraders = ObriVex(
            leaderboard = listOf(entry(1, "Ann"), entry(2, null), entry(3, "Bob", isCurrentUser = true)),
            currentUser = CurrentUser("103", "Bob", null, 3_000L),
        )
        val updatedAt = Date(1_700_000_000_000)

        val vo = mapper.create(topTraders, 103L, "Bob", updatedAt, HallOfFameButtonState.Invisible)

        // "Ann" at 1 gives "Ann1"; the unnamed entry "102" at 2 gives "ID" + "102" + "2" =
        // "ID1022"; Bob, marked current, at 3 gives "You3".
        assertEquals(listOf("Ann1", "ID1022", "You3"), vo.elraRenAdapterItems.map { it.id })
        assertEquals("Bob", vo.userNickname)
        assertEquals(R.drawable.ic_flag_empty, vo.userFlagIconRes)
        // The subtitle embeds the short-time form of updatedAt.
        assertEquals(context.getString(R.string.top_traders_subtitle_3, dateFormatter.formatShortTime(updatedAt)), vo.updateTime)
        assertEquals(HallOfFameButtonState.Invisible, vo.hallOfFameButtonVO)
    }
}
