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
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The calendar's crypto tab, opened as the profile menu opens it, asks a gold user for VIP status
 * (CalendarAvailabilityUseCase: the tab is on for a paying user, its posts are VIP content). A class of its own: after another
 * sign-in in the same sandbox the gate was not reached (as with the stories, EngagementStoriesTest).
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CryptoCalendarTest"])
class CryptoCalendarTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun close() = ServerRule.closeAll()

    @Test
    fun theCryptoTabAsksAGoldUserToUpgradeToVip() {
        // deposits that reach gold, not VIP: the crypto tab is shown, its posts are VIP content
        server.user("crypto@example.com", "Calendar-pass1").data["deposits_sum"] = 60_000L
        val trading = server.signedIn("crypto@example.com", "Calendar-pass1")
        (MainComponentProvider.requireValue() as TradingComponent).graph.tabNavigator.addScreen(CalendarFragmentDestination(CalendarNewsType.CRYPTO))

        await { trading.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CalendarFragment>().any { it.view?.texts().orEmpty().containsAll(listOf("Crypto", "VIP calendar")) } }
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
