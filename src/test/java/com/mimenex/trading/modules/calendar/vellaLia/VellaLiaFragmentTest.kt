/*
 * Runs the sheet end to end in a Robolectric host. The trading activity is set up first, then the
 * sheet is opened through the sheet controller. The test finds the fragment by searching each
 * fragment manager depth-first, finds its Compose confirm node by test tag, and invokes that
 * node's click action. A fragment-result listener, registered on the activity's manager before the
 * sheet opens, captures the bundle. The test then waits for that bundle and for the fragment to be
 * gone.
 */
package com.mimenex.trading.modules.calendar.vellaLia

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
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
 * The "switch to FTT" sheet the calendar opens in blitz mode, shown through the app's sheet controller on
 * the trading shell: confirming hands the asset RIC back to the host under the sheet's key and closes the sheet.
 */
@RunWith(AppHostRunner::class)
class VellaLiaFragmentTest {

    private fun waitFor(condition: () -> Boolean) {
        // Polls up to the 10_000 bound. The assertion afterwards makes a condition that is still
        // false fail the test instead of passing silently.
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    /**
     * Returns a top-level fragment if it is the sheet, otherwise searches its child manager. Gives
     * null when no manager holds one.
     */
    private fun FragmentManager.find(): VellaLiaFragment? =
        fragments.firstNotNullOfOrNull { it as? VellaLiaFragment ?: it.childFragmentManager.find() }

    /**
     * Collects unmerged semantics nodes from every Compose root in the view tree. Plain non-group
     * views add nothing.
     */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    private fun Fragment.confirmButton(): SemanticsNode? =
        view?.nodes()?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "ConfirmButton" }

    @Test
    fun confirmingHandsTheAssetBackToTheHostAndClosesTheSheet() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Dispatchers.Unconfined starts the block on the calling thread, so the config fetch and
        // cookie refresh begin before the activity is built.
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        var result: Bundle? = null
        // Registered before the sheet opens, so the bundle sent on confirm reaches this listener.
        // It is bound to the activity's lifecycle.
        activity.supportFragmentManager.setFragmentResultListener(VellaLiaFragment.FRAGMENT_TAG, activity) { _, bundle -> result = bundle }

        root.graph.sheetController.showScreen(VellaLiaScreen("EURUSD"))
        waitFor { activity.supportFragmentManager.find()?.confirmButton() != null }
        // Invokes the node's OnClick action directly instead of dispatching a touch event.
        activity.supportFragmentManager.find()!!.confirmButton()!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { result != null }
        assertEquals("EURUSD", result!!.getString(VellaLiaFragment.ARG_ASSET_RIC))
        // The sheet may still be attached when the bundle arrives, so its removal gets its own
        // wait.
        waitFor { activity.supportFragmentManager.find() == null }

        controller.pause().stop().destroy()
        // Idling one simulated second lets work posted during teardown run before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
