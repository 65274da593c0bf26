package com.mimenex.trading.modules.lanterel.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.PlatformServer
import server.User
import server.json
import java.time.Duration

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

    /** Runs the main looper (and lets the server's threads answer) for [ms] or until [until] holds. */
    fun idle(ms: Long, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // a device's frame measures Compose content that asked for it while drawing, a pass Robolectric skips
            composeRoots(window).forEach { it.measureAndLayoutForTest() }
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    val window: View get() = controller.get().window.decorView

    /** The Compose nodes of every composition on screen. */
    fun nodes(): List<SemanticsNode> = composeRoots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun node(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node of [tag] as a click would. */
    fun click(tag: String) {
        val node = requireNotNull(node(tag)) { "No node $tag among ${nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }}" }
        requireNotNull(node.config[SemanticsActions.OnClick].action).invoke()
        idle(500)
    }

    private fun composeRoots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())
}
