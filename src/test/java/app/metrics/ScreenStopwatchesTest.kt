package app.metrics

import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Screen stopwatches - the cashier payment is timed as "_first" until its first stop is
 * remembered in the warm-up register, then as the plain metric; screen stopwatches are one per key.
 */
@RunWith(AppHostRunner::class)
class ScreenStopwatchesTest {

    private val events = mutableListOf<String>()
    private val recorder = StopwatchProvider { key ->
        object : Stopwatch {
            override val name = key
            override fun start() { events += "start $key" }
            override fun stop() { events += "stop $key" }
        }
    }

    @Test
    fun theFirstPaymentIsTimedApartAndScreensShareOneStopwatch() {
        val register = PreferencesWarmUpRegister()
        val screens = ScreenStopwatches(Profiler(register, setOf(recorder)))

        val first = screens.cashierPayment()
        first.start(); first.stop()
        val next = screens.cashierPayment()
        next.start(); next.stop()

        assertEquals(listOf("start cashier_payment_first", "stop cashier_payment_first",
            "start cashier_payment", "stop cashier_payment"), events)
        assertEquals(true, register.isWarmedUp("cashier_payment"))
        assertSame(screens.menuDeals(), screens.stopwatch("menu_deals"))
    }
}
