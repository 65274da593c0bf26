/*
 * Renders AnimatedBalanceText under Robolectric and records each value handed to its formatter. It
 * checks the exact long shown after the first composition, and again after the balance changes and
 * ten seconds of looper time pass.
 */
package app.ui.components

import ElriDex.ProvideAppTheme
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableLongStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The balance text counts to a new balance and then shows it as it is, whatever its size. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnimatedBalanceTextTest {

    @Test
    fun aBalanceInMinorUnitsAboveSixteenMillionIsShownExactly() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // 16_777_217 is 2^24 + 1, the first integer a 32-bit Float cannot hold exactly; routed
        // through a Float it would become 16_777_216.
        val balance = mutableLongStateOf(16_777_217L)
        var shown = 0L

        activity.setContent {
            ProvideAppTheme {
                AnimatedBalanceText(balance.longValue, { shown = it; it.toString() })
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(16_777_217L, shown)

        // 33_554_435 as a Float would round to 33_554_436.
        balance.longValue = 33_554_435L
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(33_554_435L, shown)
    }
}
