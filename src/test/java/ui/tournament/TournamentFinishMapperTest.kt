/*
 * Saves a config whose account currency is EUR, refreshes the config state and waits until the
 * currency manager reports EUR. It then maps a finished tournament at place 2 and at place 3
 * against two prizes. Each header is compared with its string resource. Its spans in the
 * textAccent colour are gathered to check which parts are highlighted.
 */
package ui.tournament

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Currency
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.TournamentPrize
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The tournament results screen - a place with a prize names the prize in the account currency, a place
 * outside the prizes only the place; both highlighted in the accent colour.
 */
@RunWith(AppHostRunner::class)
class TournamentFinishMapperTest {

    /**
     * Read on every use, so it always gives the component that is current at that moment.
     */
    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    /**
     * Only the position and the prize list vary; the fixed 120 is the value the participants count
     * is checked against.
     */
    private fun tournament(position: Int?, prizes: List<TournamentPrize>) = Tournament(
        5, "", "Cup", "", null, "", "", Date(0), Date(1), 3, true, 120, position, 0,
        emptyMap(), emptyMap(), "", "", "finished", false, emptyMap(), 0, 0, 0, 0, prizes, null,
    )

    /**
     * Returns the text covered by each span whose colour equals the textAccent resource, and
     * throws if the text is not a Spanned.
     */
    private fun highlighted(text: CharSequence): List<String> =
        (text as Spanned).getSpans(0, text.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == root.context.getColor(R.color.textAccent) }
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }

    @Test
    fun aPrizePlaceShowsThePrizeAndOtherPlacesOnlyThePlace() = runBlocking {
        // The account currency EUR, from the stored config (the same in every test: the app's graph is shared).
        root.configCache.save(Config(true, emptyList(), Config.Currencies("USD", "EUR", listOf(Currency(limits = emptyMap(), summs = emptyMap()),
            Currency("EUR", "€", emptyMap(), emptyMap()))), null, null, "GB", Config.BlockingSettings(false)))
        root.configRepository.refreshConfigState()
        // The saved config may not take effect at once, so a getCurrencyIso call that throws is
        // counted as not ready yet.
        ServerRule.runUntil(5_000) { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "EUR" }
        val mapper = root.graph.tournamentFinishMapper
        val money = root.graph.moneyFormatter
        val prizes = listOf(
            TournamentPrize("money", mapOf("EUR" to 50_000L, "USD" to 1L)),
            TournamentPrize("money", mapOf("EUR" to 20_000L, "USD" to 1L)),
        )

        // Place 2 gets the second prize, whose EUR amount 20_000 is formatted by the app's money
        // formatter; its USD entry is ignored.
        val second = mapper.toFinishVo(tournament(2, prizes))
        val prize = money.format(20_000L)
        assertEquals(root.context.getString(R.string.tournament_results, "2", prize), second.headerText.toString())
        assertEquals(listOf("2", prize), highlighted(second.headerText))
        assertEquals("2", second.prizesCount)
        assertEquals("120", second.participantsCount)

        // Place 3 lies beyond the two prizes, so the tournament_over text carries only the place.
        val third = mapper.toFinishVo(tournament(3, prizes))
        assertEquals(root.context.getString(R.string.tournament_over, "3"), third.headerText.toString())
        assertEquals(listOf("3"), highlighted(third.headerText))
    }
}
