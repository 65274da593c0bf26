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
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.stories.list.StoriesListFragment
import com.mimenex.trading.modules.stories.story.StoryFragment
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
 * Stories from the launcher, against the platform server's stand-in: a new user signed in through the
 * app's own start (ServerRule.signedIn) follows the stories link. A class of its own: a second sign-in in the same
 * sandbox leaves the trading room without a current asset, and stories need one (of an option or DRT tool).
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.EngagementStoriesTest"])
class EngagementStoriesTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun close() = ServerRule.closeAll()

    @Test
    fun theStoriesLinkOpensTheSheetWithTheServersStories() {
        val trading = signedIn("stories@example.com")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        // the remote flag on (as a remote config answer would set it); the next fetch drops it
        val remote = root.remoteConfig
        remote.applyConfig(remote.getConfig() + ("stories_enabled" to "true"))
        CoroutineScope(Dispatchers.Main.immediate).launch {
            graph.deeplinkScenarios.getValue("stories").let { if (it.isAvailable()) it.handle(ParsedLink(listOf("stories"), mapOf("id" to "2"), "mimenex://stories?id=2", "push")) }
        }

        await { requested("/stories/v1/stories") }
        await { trading.get().supportFragmentManager.find(StoriesListFragment::class.java)?.view?.texts().orEmpty().containsAll(listOf("Welcome", "Tournaments")) }
        // the link's story shows over the list
        await { requested("/stories/v1/stories/2") }
        await { trading.get().supportFragmentManager.find(StoryFragment::class.java)?.view?.texts().orEmpty().containsAll(listOf("Tournaments", "Join one")) }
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
