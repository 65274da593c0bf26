package app.update3

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.BuildInfo
import app.injection.graph
import app.popup.PopupType
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.databinding.FragmentSoftUpdateBinding
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.trading.update.SoftUpdateFragment
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import server.CashierRoutes
import server.UpdateRoutes

/**
 * From the start: a bundle whose build is above the app's, the app's build still allowed, shows a signed-in
 * user's trading room the soft update popup; tapping it opens the soft update screen, whose button opens the store.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SoftUpdatePromptTest"])
class SoftUpdatePromptTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aNewerBuildNotForcedShowsTheSoftUpdateInTheTradingRoom() {
        val app = RuntimeEnvironment.getApplication()
        UpdateRoutes.changeBundle(rule.server, app.packageName) { copy(build = BuildInfo.getPlayServicesVersion() + 1) }
        // a user without coupons: the room keeps at most three popups, and a coupon's would push the update's out
        rule.user("trader@example.com", "secret123").data["cashier"] = CashierRoutes.Money(JsonObject(emptyMap()))
        val room = TerminalRoom(rule)
        assertTrue(room.idle(5_000) { room.root.graph.popupManager.hasPopup(PopupType.SOFT_UPDATE) })

        // this host's windows run no layout pass (their first traversal never comes): the popups list is laid out
        // here as a device's next frame would
        val list = room.window.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(MeasureSpec.makeMeasureSpec(list.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(room.window.height, MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        (room.window.findViewById<View>(R.id.updatePopupIcon).parent as View).performClick()
        assertTrue(room.idle(5_000) { room.controller.get().supportFragmentManager.all().any { it is SoftUpdateFragment } })

        val screen = room.controller.get().supportFragmentManager.all().first { it is SoftUpdateFragment }
        FragmentSoftUpdateBinding.bind(screen.requireView()).updateButton.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(UpdateRoutes.bundles(rule.server).bundles.getValue(app.packageName).market, opened.dataString)
    }
}
