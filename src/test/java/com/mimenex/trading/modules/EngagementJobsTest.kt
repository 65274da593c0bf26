package com.mimenex.trading.modules

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.obrivex.ObriVexScreenFactory
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.marathon.leaderboard.MarathonLeaderboardFragment
import com.mimenex.trading.modules.marathon.main.MarathonFragment
import com.mimenex.trading.modules.obrivex.ObriVexFragment
import com.mimenex.trading.modules.trading.TradingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.android.controller.ActivityController

/**
 * Engagement jobs from the launcher, against the platform server's stand-in: each test signs a new user in through
 * the app's own start (ServerRule.signedIn) and reaches the screen as the app does.
 */
/** One sign-in a class, each in a sandbox of its own (ServerRule): a second start in one sandbox may wait on the first. */
abstract class EngagementJobs {

    abstract val server: ServerRule

    @After
    fun close() = ServerRule.closeAll()


    /** Follows an app link (mimenex://[path]) through the app's own scenario for it. */
    protected fun follow(path: String) {
        val scenario = (MainComponentProvider.requireValue() as TradingComponent).graph.deeplinkScenarios.getValue(path)
        val link = ParsedLink(listOf(path), emptyMap(), "mimenex://$path", "push")
        CoroutineScope(Dispatchers.Main.immediate).launch { if (scenario.isAvailable()) scenario.handle(link) }
    }

    protected fun signedIn(email: String, deposited: server.User.() -> Unit = {}): ActivityController<TradingActivity> {
        server.user(email, "Engaged-pass1").deposited()
        return server.signedIn(email, "Engaged-pass1")
    }

    protected fun requested(path: String) = server.server.requests.any { it.path!!.substringBefore('?') == path }

    protected fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isVisible) type.cast(it) else it.childFragmentManager.find(type) }

    /** Taps the Compose element whose texts hold [text] under this view. */
    protected fun View.click(text: String) {
        val roots = generateSequence(listOf(this)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>()
        val node = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && SemanticsActions.OnClick in n.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The texts shown under a view (text views and Compose nodes, measured as a frame would). */
    protected fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        // a device's frame measures Compose content that asked for it while drawing, a pass Robolectric skips
        this is ViewRootForTest -> also { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.EngagementJobsTest"])
class EngagementJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun job196_theTopTradersListTheServersLeaderboard() {
        val trading = signedIn("top.trader@example.com")
        // as the profile menu's top-traders item does
        (MainComponentProvider.requireValue() as TradingComponent).graph.tabNavigator.addScreen(ObriVexScreenFactory())

        await { requested("/top-traders/v1") }
        await { trading.get().supportFragmentManager.find(ObriVexFragment::class.java)?.view?.texts().orEmpty().contains("Bob") }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MarathonJobsTest"])
class MarathonJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun job185_186_theMarathonAndItsLeaderboardShowTheServersEvent() {
        // a gold user (three deposits): the marathon is for paid statuses
        val trading = signedIn("marathon.runner@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L }
        await { requested("/scorer/v1/events") }
        follow("marathon")
        fun marathon() = trading.get().supportFragmentManager.find(MarathonFragment::class.java)?.view
        // the running event: its first party week and the join button (not "The marathon is over")
        await { marathon()?.texts().orEmpty().containsAll(listOf("Party week 1", "Join the marathon")) }
        marathon()!!.click("Join the marathon")
        // joined: the leaderboard inside the page's vertical scroll (issue 16) holds the user's row
        await { marathon()?.texts().orEmpty().containsAll(listOf("Show leaderboard", "You")) }
        marathon()!!.click("Show leaderboard")
        // the server's top of the stage and the user's own row
        await { trading.get().supportFragmentManager.find(MarathonLeaderboardFragment::class.java)?.view?.texts().orEmpty()
            .containsAll(listOf("Top 20 traders", "98", "You")) }
    }
}
