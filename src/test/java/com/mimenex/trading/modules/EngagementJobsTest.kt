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
import com.mimenex.trading.modules.marathon.lootboxes.main.MarathonLootboxesFragment
import com.mimenex.trading.modules.marathon.lootboxes.prize.CaldeRiaPrizeFragment
import androidx.core.view.allViews
import com.mimenex.trading.modules.obrivex.ObriVexFragment
import com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.HallOfFameReachedFragment
import com.mimenex.trading.modules.obrivex.hallOfFame.screen.HallOfFameFragment
import com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.info.HallOfFameInfoFragment
import androidx.viewpager2.widget.ViewPager2
import com.mimenex.trading.R
import com.google.android.material.tabs.TabLayout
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
    fun theTopTradersListTheServersLeaderboardAndHallOfFame() {
        val trading = signedIn("top.trader@example.com")
        // the trade room's lifecycle tasks sync the hall of fame
        await { requested("/top-traders/v1/hof") }
        follow("top_traders")
        fun traders() = trading.get().supportFragmentManager.find(ObriVexFragment::class.java)?.view
        await { requested("/top-traders/v1") }
        await { traders()?.texts().orEmpty().containsAll(listOf("Bob", "Hall of fame")) }
        // the hall-of-fame button opens its nominations
        traders()!!.findViewById<View>(R.id.hallOfFameButton).also { check(it.isShown && it.isEnabled && it.height > 0) }.performClick()
        await { trading.get().supportFragmentManager.find(HallOfFameFragment::class.java)?.view?.texts().orEmpty()
            .containsAll(listOf("Last update", "Next update")) }
        // its buttons and the holder's back button have an image and a size; next turns the page, info opens the sheet
        val fame = trading.get().supportFragmentManager.find(HallOfFameFragment::class.java)!!.requireView()
        fun View.sized() = isShown && width > 0 && height > 0
        await { fame.findViewById<View>(R.id.nextButton).sized() }
        fame.findViewById<View>(R.id.nextButton).performClick()
        await { fame.findViewById<ViewPager2>(R.id.viewPager).currentItem == 1 && fame.findViewById<View>(R.id.prevButton).sized() }
        check(generateSequence(fame) { it.parent as? View }.first { it.id == R.id.navigationHolderRoot }.findViewById<View>(R.id.backButton).sized())
        fame.findViewById<View>(R.id.infoButton).also { check(it.sized()) }.performClick()
        await { trading.get().supportFragmentManager.find(HallOfFameInfoFragment::class.java) != null }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.HallOfFameJobsTest"])
class HallOfFameJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aUserInTheServersHallOfFameIsToldSo() {
        // the server holds this user at the top of the win-rate nomination
        val trading = signedIn("famous.trader@example.com") { data["hall_of_fame"] = "max_win_rate" }
        await { requested("/top-traders/v1/hof") }
        // the terminal's tab, where the app shows its news sheets
        val tabs = trading.get().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.lanterelTab }.view.performClick()
        await { trading.get().supportFragmentManager.find(HallOfFameReachedFragment::class.java)?.view?.texts().orEmpty()
            .containsAll(listOf("You reached the hall of fame", "Open hall of fame")) }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MarathonJobsTest"])
class MarathonJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theMarathonItsLeaderboardAndLootboxes() {
        // a gold user (three deposits): the marathon is for paid statuses
        val trading = signedIn("marathon.runner@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L }
        await { requested("/scorer/v1/events") }
        follow("marathon")
        fun marathon() = trading.get().supportFragmentManager.find(MarathonFragment::class.java)?.view
        // the running event: its first party week and the join button (not "The marathon is over")
        await { marathon()?.texts().orEmpty().containsAll(listOf("Party week 1", "Join the marathon")) }
        marathon()!!.click("Join the marathon")
        // joined: the leaderboard inside the page's vertical scroll holds the user's row
        await { marathon()?.texts().orEmpty().containsAll(listOf("Show leaderboard", "You")) }
        marathon()!!.click("Show leaderboard")
        // the server's top of the stage and the user's own row
        await { trading.get().supportFragmentManager.find(MarathonLeaderboardFragment::class.java)?.view?.texts().orEmpty()
            .containsAll(listOf("Top 20 traders", "98", "You")) }
        // back on the marathon, "Party favors" lists the lootboxes; one opened with the score shows its prize
        trading.get().onBackPressedDispatcher.onBackPressed()
        await { "Party favors" in marathon()?.texts().orEmpty() }
        marathon()!!.click("Party favors")
        fun lootboxes() = trading.get().supportFragmentManager.find(MarathonLootboxesFragment::class.java)?.view
        // the boxes below the score card: scrolled to, as a finger would
        fun nodes() = lootboxes()!!.allViews.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        await { runCatching { nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2) }
            "Open lootbox" in lootboxes()?.texts().orEmpty() }
        // the first box the score can open (a box it can't is disabled)
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Open lootbox" in it.text } &&
            SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config }.config[SemanticsActions.OnClick].action!!.invoke()
        await { server.server.requests.any { it.path!!.substringBefore('?').let { p -> "/boxes/" in p && p.endsWith("/buy") } } }
        // the prize sheet, and the score left
        await { trading.get().supportFragmentManager.find(CaldeRiaPrizeFragment::class.java) != null && "10" in lootboxes()?.texts().orEmpty() }
        await { "Collect" in trading.get().supportFragmentManager.find(CaldeRiaPrizeFragment::class.java)?.view?.texts().orEmpty() }
    }
}
