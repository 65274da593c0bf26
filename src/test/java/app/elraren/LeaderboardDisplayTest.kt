/*
 * Checks how LeaderboardDisplay formats leaderboard rows: profit text, country flags, podium
 * colours and display names.
 */
package app.elraren

import android.app.Application
import com.mimenex.trading.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardDisplayTest {

    /**
     * This instance is built with the default locale in effect at construction; the profit case
     * makes its own instance after setting Locale.US.
     */
    private val display = LeaderboardDisplay(RuntimeEnvironment.getApplication())

    @Test
    fun aTopTradersRowShowsNameProfitFlagAndPodiumColours() {
        // Locale.setDefault changes the JVM-wide default and is not restored here, so later code
        // in the same JVM sees US.
        Locale.setDefault(Locale.US)
        val usDisplay = LeaderboardDisplay(RuntimeEnvironment.getApplication())

        // 12_345 renders as $123.45, so the amount is given in hundredths.
        assertEquals("\$123.45", usDisplay.formatProfit(12_345))
        assertEquals(R.drawable.ic_flag_gb, display.getFlagResource("GB"))
        assertEquals(R.color.obriVexFirstPosition, display.getPositionBackgroundColor(1))
        assertEquals(R.color.textInverted, display.getTextColorForPosition(3))
        // Position 3 gets inverted text, and position 4 gets the primary text colour.
        assertEquals(R.color.textPrimary, display.getTextColorForPosition(4))
    }

    @Test
    fun theCurrentUserIsYouAndAMissingNicknameFallsBackToTheId() {
        assertEquals("You", display.getDisplayName("42", "Ann", isCurrentUser = true))
        assertEquals("ID42", display.getDisplayName("42", null, isCurrentUser = false))
        assertEquals("Ann", display.getDisplayName("42", "Ann", isCurrentUser = false))
    }

    @Test
    fun anUnknownOrMissingCountryGetsTheEmptyFlag() {
        assertEquals(R.drawable.ic_flag_empty, display.getFlagResource(null))
        // Lower-case "gb" gets the empty flag while "GB" has its own, so the lookup is
        // case-sensitive.
        assertEquals(R.drawable.ic_flag_empty, display.getFlagResource("gb"))
    }
}
