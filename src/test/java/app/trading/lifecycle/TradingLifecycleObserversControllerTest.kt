package app.trading.lifecycle

import app.providers.TradingFactories
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The trading-screen lifecycle reaches every background task, built as AppGraph builds it
 * (TradingFactories over the observer set): create and resume from the lowest priority up, pause and
 * stop in reverse; equal priorities keep set order.
 */
class TradingLifecycleObserversControllerTest {

    private val calls = mutableListOf<String>()

    private inner class Task(private val name: String, override val priority: Int) : TradingLifecycleObserver {
        override fun onCreate() { calls += "create:$name" }
        override fun onResume() { calls += "resume:$name" }
        override fun onPause() { calls += "pause:$name" }
        override fun onStop() { calls += "stop:$name" }
    }

    @Test
    fun createAndResumeByPriorityPauseAndStopInReverse() {
        val observers = linkedSetOf<TradingLifecycleObserver>(Task("late", 5), Task("a", 0), Task("early", -1), Task("b", 0))
        val controller = TradingFactories.createTradingLifecycleProvider(TradingFactories.createTradingLifecycle(observers))

        controller.dispatchCreate()
        controller.dispatchResume()
        controller.dispatchPause()
        controller.dispatchStop()

        val order = listOf("early", "a", "b", "late")
        assertEquals(
            order.map { "create:$it" } + order.map { "resume:$it" } +
                order.reversed().map { "pause:$it" } + order.reversed().map { "stop:$it" },
            calls,
        )
    }
}
