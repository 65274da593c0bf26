package com.mimenex.trading.modules.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.calendar.CalendarNewsType
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.calendar.main.CalendarFragment
import com.mimenex.trading.modules.calendar.main.CalendarFragmentDestination
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mimenex.trading.modules.calendar.entityDetails.CalendarEntityDetailsFragment
import com.mimenex.trading.modules.calendar.systemCalendar.SystemCalendarFragment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The economic calendar, opened as the profile menu opens it for a VIP user, shows the events that the
 * platform server's stand-in answers to the app's search (on a phone tall enough for a card under the settings).
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.EconomicCalendarTest"], qualifiers = "h900dp")
class EconomicCalendarTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun close() = ServerRule.closeAll()

    @Test
    fun theEconomicCalendarShowsTheServersEvents() {
        // deposits that reach the VIP status
        server.user("economic@example.com", "Calendar-pass1").data["deposits_sum"] = 300_000L
        val trading = server.signedIn("economic@example.com", "Calendar-pass1")
        // as the profile menu's calendar item does
        (MainComponentProvider.requireValue() as TradingComponent).graph.tabNavigator.addScreen(CalendarFragmentDestination(CalendarNewsType.ECONOMIC))

        await { server.server.requests.any { it.path!!.substringBefore('?') == "/trading-calendar/v1/locale_events/search" } }
        await { trading.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CalendarFragment>().any { "CPI y/y" in it.view?.texts().orEmpty() } }
        // the event opens its details on a device whose WebView lacks algorithmic darkening, and
        // "Add to calendar" opens the system-calendar sheet
        trading.get().window.decorView.click("CPI y/y")
        fun details() = trading.get().supportFragmentManager.find(CalendarEntityDetailsFragment::class.java)?.view
        await { details()?.texts().orEmpty().containsAll(listOf("Add to calendar")) }
        details()!!.click("Add to calendar")
        await { trading.get().supportFragmentManager.find(SystemCalendarFragment::class.java) != null }
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isVisible) type.cast(it) else it.childFragmentManager.find(type) }

    /** Taps the shown Compose element whose merged texts hold [text]. */
    private fun View.click(text: String) {
        val roots = allViews.filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }.toList()
        val node = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && SemanticsActions.OnClick in n.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts shown under a view (text views and Compose nodes). */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        // a device's frame measures Compose content that asked for it while drawing, a pass Robolectric skips
        this is ViewRootForTest -> also { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
