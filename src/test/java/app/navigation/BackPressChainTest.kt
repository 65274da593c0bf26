package app.navigation

import android.app.Application
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackPressChainTest {

    @Test
    fun aConsumerThatHandlesBackStopsTheChainAndOneThatDoesNotPassesItOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        var childStack = 1
        // Registered first, so it runs last: what the screen below does with back.
        activity.addBackPressedCallback(activity) { calls += "screen"; true }
        // The holder on top pops its child stack while it has one.
        activity.addBackPressedCallback(activity) {
            calls += "holder"
            (childStack > 0).also { if (it) childStack-- }
        }

        activity.dispatchBackPressed()
        activity.dispatchBackPressed()

        assertEquals(listOf("holder", "holder", "screen"), calls)
    }
}
