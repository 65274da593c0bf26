package app.dorsalin

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.graph
import com.google.firebase.messaging.RemoteMessage
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.common.notifications.fcm.FirebaseMessagingService
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the start: a signed-in user's terminal gets a marketing (Dorsalin) in-app toast as a device does, an
 * FCM push handed to the app's messaging service; the SDK passes its data to the app's toast handler, and the toast
 * shows its title over the chart. Without a deep link the toast has no action: a tap leaves it.
 */
@RunWith(AppHostRunner::class)
// a phone's height: the popups list over the chart holds the increased-profit popup first and the toast below it
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.DorsalinInAppToastTest"], qualifiers = "h900dp")
class DorsalinInAppToastTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aMarketingPushShowsItsToastWithItsTitle() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").setData(
            mapOf("source" to "dorsalin", "type" to "in_app_toast", "title" to "Your bonus is waiting", "campaign_id" to "c7")
        ).build()
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        assertTrue(room.idle(10_000) { ServerRule.shows(room.window, "Your bonus is waiting") })

        // a toast without a deep link has no action: a tap on it leaves it shown
        val toast = generateSequence(find(room.window, "Your bonus is waiting")) { it.parent as? View }
            .first { it.parent is RecyclerView }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            toast.dispatchTouchEvent(MotionEvent.obtain(time, time, action, toast.width / 2f, toast.height / 2f, 0))
        }
        room.idle(1_000)
        assertTrue(ServerRule.shows(room.window, "Your bonus is waiting"))
    }

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }
}
