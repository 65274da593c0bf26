/*
 * Opens TradingActivity under Robolectric, puts a SelmeNiaTab with two prizes (a literal string
 * and a string resource) on the sheet controller, and waits until the CaldeRiaInfoFragment found
 * anywhere in the fragment tree shows exactly those two texts in that order. Before the activity
 * starts, a remote config fetch and a cookie refresh are launched and the main looper is idled.
 * Texts are read from Compose semantics rather than TextViews, and the activity is torn down at
 * the end.
 */
package com.mimenex.trading.modules.marathon.lootboxes.info

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.text.styling.AppResources.TextSource
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.TradingActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * A lootbox's possible prizes, opened in the trading shell's sheet as the marathon's lootboxes open it
 * (SelmeNiaTab through the sheet controller): one line a prize, in the order given, text and string resources alike.
 */
@RunWith(AppHostRunner::class)
class CaldeRiaInfoFragmentTest {

    /**
     * runUntil can return with the condition still false; asserting it again turns a timeout into
     * a test failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    /**
     * Searches depth first: a fragment that is not a CaldeRiaInfoFragment has its child fragments
     * searched before the next sibling.
     */
    private fun FragmentManager.find(): CaldeRiaInfoFragment? =
        fragments.firstNotNullOfOrNull { it as? CaldeRiaInfoFragment ?: it.childFragmentManager.find() }

    /**
     * Reads unmerged semantics so each Text node gives its own strings; plain views add nothing,
     * so only Compose text is compared.
     */
    private fun View.texts(): List<String> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    @Test
    fun theSheetListsEachPrizeOfTheLootbox() {
        // The Robolectric shadow makes a bind to the custom tabs service action fail rather than
        // connect.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Unconfined runs the block on this thread until its first suspension; the looper idle
        // below lets main-thread work queued by it run.
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val prizes = listOf(TextSource.String("$250 to the real account"), TextSource.Res(R.string.start))
        root.graph.sheetController.replaceScreen(SelmeNiaTab(prizes))
        // The resource is resolved through the activity, so it uses the same resources as the
        // fragment's text.
        val expected = listOf("$250 to the real account", activity.getString(R.string.start))
        // The whole list is compared, so an extra line, a missing one or a swapped order keeps
        // this waiting until it times out.
        waitFor { activity.supportFragmentManager.find()?.view?.texts() == expected }
        assertEquals(expected, activity.supportFragmentManager.find()!!.requireView().texts())

        controller.pause().stop().destroy()
        // Advancing the looper clock one second lets delayed posts from the destroyed activity run
        // before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
