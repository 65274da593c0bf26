/*
 * Checks the graph's marathon score and prize formatters on sample values. Scores are hundredths
 * grouped with a space. Prize values are formatted by their unit, with a label for RFT and coins,
 * and an empty string for an unknown unit.
 */
package app.marathon

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.marathon.MarathonEvent
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Marathon scores (hundredths) and prize values by unit - dollars and RFT in cents, coins, unknown units empty. */
@RunWith(AppHostRunner::class)
class MarathonFormattersTest {

    private val graph get() = (MainComponentProvider.requireValue() as TradingComponent).graph

    private fun prize(value: Long, unit: String) = MarathonEvent.Prize(1, value, unit, null)

    @Test
    fun scoresAreHundredthsWithSpaceGroupingAndNoTrailingZeros() {
        val formatter = graph.marathonScoreFormatter

        // 123456 hundredths is 1234.56, grouped as "1 234.56".
        assertEquals("1 234.56", formatter.formatScore(123_456))
        // 100 hundredths is exactly 1, so no decimals are shown.
        assertEquals("1", formatter.formatScore(100))
    }

    @Test
    fun prizeValuesFollowTheirUnit() {
        // The US default locale fixes the comma grouping and the dot decimals in the prize
        // strings.
        Locale.setDefault(Locale.US)
        val app = RuntimeEnvironment.getApplication()
        val formatter = graph.marathonPrizeFormatter
        val rft = app.getString(com.mimenex.trading.R.string.event_title_rft)
        val coin = app.getString(com.mimenex.trading.R.string.market_coin_short)

        assertEquals("\$1,234.56", formatter.formatPrizeValue(prize(123_456, "$")))
        // With the suffix, 150000 cents, or 1500 dollars, shows as 1.50K. 99900 cents is 999
        // dollars, under a thousand, so it gets no suffix.
        assertEquals("\$1.50K", formatter.formatPrizeValue(prize(150_000, "$"), withSuffix = true))
        assertEquals("\$999.00", formatter.formatPrizeValue(prize(99_900, "$"), withSuffix = true))
        // An RFT prize of 1200 cents shows as twelve dollars after the RFT label.
        assertEquals("$rft \$12.00", formatter.formatPrizeValue(prize(1_200, "rft")))
        // 150 coins show as 1.50 after the coin label.
        assertEquals("$coin 1.50", formatter.formatPrizeValue(prize(150, "benefit_coins")))
        // A unit with no format gives an empty string.
        assertEquals("", formatter.formatPrizeValue(prize(150, "points")))
    }
}
