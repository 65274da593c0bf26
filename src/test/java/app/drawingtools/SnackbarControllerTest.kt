/*
 * Starts collecting SnackbarController.messagesFlow before posting an action message. It then
 * checks the resolved texts, the 4000 duration, and that the button's listener runs the given
 * action.
 */
package app.drawingtools

import app.snackbar.analytics.SnackbarType
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A trading snackbar with text and an action reaches the screen's collector, and its button runs the action. */
@RunWith(AppHostRunner::class)
class SnackbarControllerTest {

    @Test
    fun actionMessageIsQueuedWithResolvedTextsAndRunsItsAction() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val controller = SnackbarController(context)
        // UNDISPATCHED on Unconfined runs the collector at once up to its first suspension, so it
        // is subscribed before showActionMessage emits.
        val shown = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { controller.messagesFlow.first() }
        var clicked = false

        controller.showActionMessage(R.string.rsi, R.string.cci, action = { clicked = true }, type = SnackbarType.INFO)

        val snackbar = shown.await() as ActionSnackbar
        assertEquals(context.getString(R.string.rsi), snackbar.text)
        assertEquals(context.getString(R.string.cci), snackbar.actionText)
        // This call passes no duration, yet 4000 is expected.
        assertEquals(4_000, snackbar.duration)
        snackbar.action.onClick(null)
        assertTrue(clicked)
    }
}
