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
import com.mimenex.trading.modules.whatsnew.post.WhatsNewPostFragment
import com.mimenex.trading.R
import com.google.android.material.tabs.TabLayout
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
    fun theWhatsNewPreviewsListTheServersPostsAndMarkThemRead() {
        val trading = signedIn("whats.new@example.com")
        // as the dashboard's what's-new button does
        (MainComponentProvider.requireValue() as TradingComponent).graph.tabNavigator.addScreen(WhatsNewPreviewsScreen("dashboard"))

        await { requested("/news/v2/posts") }
        fun previews() = trading.get().supportFragmentManager.find(WhatsNewPostPreviewsFragment::class.java)?.view
        await { previews()?.texts().orEmpty().containsAll(listOf("Dark theme", "New assets")) }
        // the toolbar's "Mark all as read" marks the posts read on the server
        previews()!!.tap("Mark all as read")
        await { server.server.requests.any { it.method == "PUT" && it.path!!.substringBefore('?') == "/news/v2/posts/read" } }
        // a post the server can't give shows its error with words; "Try again" loads it
        server.server.down += "news/v2/posts/n2"
        previews()!!.tap("New assets")
        fun post() = trading.get().supportFragmentManager.find(WhatsNewPostFragment::class.java)?.view
        await { post()?.texts().orEmpty().containsAll(listOf("Something went wrong. Please try again", "Try again")) }
        server.server.down -= "news/v2/posts/n2"
        post()!!.tap("Try again")
        await { "Trade" in post()?.texts().orEmpty() }
        // its "Trade" link opens the trade room's tab
        post()!!.tap("Trade")
        await { trading.get().findViewById<TabLayout>(R.id.tabLayout).let { it.getTabAt(it.selectedTabPosition)?.id == R.id.lanterelTab } }
    }

    /** Taps the shown, enabled text view that reads [text] (or the clickable row holding it) under this view. */
    private fun View.tap(text: String) {
        val views = generateSequence(listOf(this)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        val label = views.flatten().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable && it.isEnabled }.performClick()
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
