package com.mimenex.trading.modules.lanterel.main

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.trading.TradingActivity
import org.robolectric.android.controller.ActivityController
import server.PlatformServer
import server.User
import server.json

/**
 * The terminal tab of a signed-in user: the app starts from the launcher, signs in through its own sign-in form and
 * opens the trading room (ServerRule.signedIn, with the platform server's stand-in answering), and the terminal's
 * tab is tapped. ServerRule.closeAll() closes the activities after each test.
 */
class TerminalRoom(rule: ServerRule, email: String = "trader@example.com", password: String = "secret123") {
    val server: PlatformServer = rule.server
    val root: TradingComponent get() = MainComponentProvider.requireValue() as TradingComponent
    val user: User = server.state.userByEmail(email) ?: rule.user(email, password)
    val controller: ActivityController<TradingActivity> = run {
        // the toolbar's stories, another area's route: none to show
        server.router.get("stories/v1/stories") { json("""{"success":true,"data":[]}""") }
        rule.signedIn(email, password)
    }

    init {
        idle(2_000)
        controller.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle(3_000)
    }

    /**
     * Runs the app (ServerRule.runApp) for [ms] of its clock, or until [until] holds (whether it did); a wait for a
     * condition gets ServerRule.SLACK times [ms] before it gives up.
     */
    fun idle(ms: Long, until: () -> Boolean = NEVER): Boolean {
        // a device's frame measures Compose content that asked for it while drawing, a pass Robolectric skips
        val laidOut = { composeRoots(window).forEach { it.measureAndLayoutForTest() }; until() }
        return if (until === NEVER) ServerRule.runApp(ms, laidOut) else ServerRule.runUntil(ms, laidOut)
    }

    val window: View get() = controller.get().window.decorView

    /** The Compose nodes of every composition on screen. */
    fun nodes(): List<SemanticsNode> = composeRoots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun node(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node of [tag] as a user would: only an enabled node takes a tap. */
    fun click(tag: String) {
        val node = requireNotNull(node(tag)) { "No node $tag among ${nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }}" }
        check(SemanticsProperties.Disabled !in node.config) { "$tag is disabled" }
        requireNotNull(node.config[SemanticsActions.OnClick].action).invoke()
        idle(500)
    }

    /** Taps [view] as a user would: only a shown, enabled view takes a tap. */
    fun tap(view: View) {
        check(view.isShown && view.isEnabled) { "$view is not shown and enabled" }
        view.performClick()
        idle(500)
    }

    /** Every fragment of the room, sheets and their children too. */
    fun fragments(fm: FragmentManager = controller.get().supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The texts of the shown text views under [view]. */
    fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text], scrolled to and laid out at a phone's size (sheets have no size here). */
    fun row(list: RecyclerView, text: String): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
        list.scrollToPosition(i)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in viewTexts(it) }
    }

    private fun composeRoots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    private companion object { val NEVER: () -> Boolean = { false } }
}
