/*
 * Takes the leaderboard mapper and the formatters from the running app's graph, then maps one
 * stage's leaderboard twice: once not final and once final. Expected prize texts and scores are
 * built with the graph's own formatters. The test therefore pins which prize goes to which place,
 * the masking of ids and the colours, not the exact prize wording.
 */
package marathon.leaderboard

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.text.styling.AppResources.TextSource
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The marathon stage leaderboard - the own row as "you" in the accent colour, others masked; the stage's
 * prize by place (a medal only beside dollar prizes, nothing for places without a prize); flags only in the final.
 */
@RunWith(AppHostRunner::class)
class MarathonLeaderboardMapperTest {

    /**
     * A getter, so each access reads the component the runner set up for the current test.
     */
    private val graph get() = (MainComponentProvider.requireValue() as TradingComponent).graph

    @Test
    fun rowsShowPrizesByPlaceAndTheOwnRowAsYou() {
        // Place 1 has a dollar prize, place 2 a coin prize, and place 3 has none.
        val prizes = listOf(MarathonEvent.Prize(1, 150_000, "$", null), MarathonEvent.Prize(2, 200, "benefit_coins", null))
        // 777 is the own id passed to the state below; the other ids become "ID" plus their first
        // four digits and stars, e.g. 55501234 becomes ID5550***.
        val leaders = listOf(
            MarathonLeaderboardItem("55501234", "GB", 1, 90_000),
            MarathonLeaderboardItem("777", "DE", 2, 50_000),
            MarathonLeaderboardItem("55509999", "FR", 3, 10_000),
        )
        val mapper = graph.marathonLeaderboardMapper

        // Arguments in order: 0L, the own id "777", not final, the prizes, the leaders.
        val sprint = mapper.toUiState(MarathonLeaderboardState(0L, "777", false, prizes, leaders)).marathonLeaderboardVO.listItems
        assertEquals(listOf("1", "2", "3"), sprint.map { it.place })
        assertEquals(listOf(TextSource.String("ID5550***"), TextSource.Res(R.string.you), TextSource.String("ID5550***")), sprint.map { it.idName })
        assertEquals(listOf(R.color.textPrimary, R.color.textAccent, R.color.textPrimary), sprint.map { it.textColor })
        // The third place has no prize, so its description is empty.
        assertEquals(listOf(graph.marathonPrizeFormatter.formatPrizeValue(prizes[0], true), graph.marathonPrizeFormatter.formatPrizeValue(prizes[1], true), ""),
            sprint.map { it.prizeDescription })
        // Only the dollar prize gets the medal; the coin prize and the place without a prize get
        // no icon.
        assertEquals(listOf(R.drawable.ic_medal_16, null, null), sprint.map { it.prizeIconRes })
        assertEquals(graph.marathonScoreFormatter.formatScore(90_000), sprint[0].score)
        // Outside the final, no row has a flag.
        assertEquals(listOf(null, null, null), sprint.map { it.flagIconRes })

        val final = mapper.toUiState(MarathonLeaderboardState(0L, "777", true, prizes, leaders)).marathonLeaderboardVO.listItems
        // The same rows in the final all carry a flag.
        assertEquals(true, final.all { it.flagIconRes != null })
    }
}
