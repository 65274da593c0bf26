package app.drawingtools

import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the start: a deal's error in the trading room shows its snackbar. A signed-in user whose demo account
 * the server holds empty taps Up in the terminal; the trade panel's error is shown as a snackbar of the trading
 * screen with its text, and its showing is reported to the app's analytics (SnackbarEventTracker).
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TradingSnackbarTest"])
class TradingSnackbarTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    /** The snackbar events the app reports to its analytics. */
    private class Recording : BaseAnalyticsTracker() {
        val events = mutableListOf<String>()
        override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
            if (eventName.startsWith("snackbar")) events += eventName
        }
        override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) = eventNameParts.joinToString(".")
        override fun setUserProperty(name: String, value: Any) = Unit
        override fun addUserPropertyValues(name: String, values: List<Any>) = Unit
        override fun setUserId2(id: String?) = Unit
    }

    private val recording = Recording()

    @After
    fun closeAll() {
        AnalyticsHub.removeTracker(recording)
        ServerRule.closeAll()
    }

    @Test
    fun aDealWithoutDemoFundsShowsTheErrorSnackbar() {
        val user = rule.user("trader@example.com", "secret123")
        rule.server.state.changeBalance(user, user.account("demo"), -user.account("demo").balance)
        val room = TerminalRoom(rule)
        // the user taps Up once it is enabled
        assertTrue(room.idle(10_000) { room.node("TradeButtonUP")?.config?.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled) == false })
        AnalyticsHub.addTracker(recording)
        room.click("TradeButtonUP")
        assertTrue(room.idle(5_000) { ServerRule.shows(room.window, "Not enough funds on the demo account to open this trade") })
        assertTrue(room.idle(5_000) { "snackbar.shown" in recording.events })
    }
}
