package com.mimenex.trading.modules

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.whatsnew2.WhatsNewPreviewsScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.modules.whatsnew.previews.WhatsNewPostPreviewsFragment
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.android.controller.ActivityController

/**
 * The engagement feeds (what's new, stories, calendar) from the launcher, against the platform server's stand-in:
 * each test signs a new user in through the app's own start (ServerRule.signedIn) and reaches the screen as the app does.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.EngagementFeedsTest"])
class EngagementFeedsTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun close() = ServerRule.closeAll()

    @Test
    fun job225_theWhatsNewPreviewsListTheServersPosts() {
        val trading = signedIn("whats.new@example.com")
        // as the dashboard's what's-new button does
        (MainComponentProvider.requireValue() as TradingComponent).graph.tabNavigator.addScreen(WhatsNewPreviewsScreen("dashboard"))

        await { requested("/news/v2/posts") }
        await { trading.get().supportFragmentManager.find(WhatsNewPostPreviewsFragment::class.java)?.view?.texts().orEmpty().containsAll(listOf("Dark theme", "New assets")) }
    }

    private fun signedIn(email: String): ActivityController<TradingActivity> {
        server.user(email, "Engaged-pass1")
        return server.signedIn(email, "Engaged-pass1")
    }

    private fun requested(path: String) = server.server.requests.any { it.path!!.substringBefore('?') == path }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isVisible) type.cast(it) else it.childFragmentManager.find(type) }

    /** The texts shown under a view (text views and Compose nodes). */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
