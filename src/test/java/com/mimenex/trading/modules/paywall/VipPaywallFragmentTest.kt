/*
 * Drives the VIP paywall sheet through the app graph instead of the launcher. A recording sheet
 * manipulator catches every screen the router shows. Status data is seeded (gold progress 20_000
 * against a VIP criterion of 100_000). A restriction is routed, and the recorded paywall's
 * fragment is attached to a bare FragmentActivity. The test then checks the foreground flag, the
 * deposit offer, the cashier intent and the "already paid" sheet, and pauses the host. The setup
 * coroutine's `failure`, the `sheets` list and the `paused` flag are shared between the test body
 * and its cleanup.
 */
package com.mimenex.trading.modules.paywall

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import app.sheetcontent.SheetContent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.databinding.FragmentVipPaywallBinding
import java.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vip.paywall.StandardPaywallRestrictionData
import com.mimenex.trading.ServerRule

/**
 * A paywall restriction opens the VIP paywall sheet (AppGraph.vipPaywallRouter); the sheet (VipPaywallFragment
 * with the screen component's presenter) offers the deposit still missing for VIP, marks itself in the foreground while
 * resumed, opens the cashier for that amount, and "already paid" opens the processing sheet.
 */
@RunWith(AppHostRunner::class)
class VipPaywallFragmentTest {

    /**
     * Polls through ServerRule.runUntil, then asserts the condition once more, so a timed-out wait
     * fails with the label `what` instead of letting the test go on.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun thePaywallOffersTheMissingVipDepositAndOpensTheCashier() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // The graph comes from the running app component, so the router, foreground state and
        // sheet controller are the same objects the fragment will use.
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        val app = RuntimeEnvironment.getApplication()
        var failure: Throwable? = null
        // Unconfined runs each launched block on the calling thread until its first suspension.
        // The handler stores an uncaught exception so the test can rethrow it after the setup
        // wait.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val sheets = mutableListOf<FragmentScreen>()
        // Sheets are only recorded, not shown: `show` appends to `sheets`, while `replace` and
        // `dismiss` do nothing. The paywall and the processing sheet are both read from this list.
        graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) { sheets += screen }
            override fun replace(screen: FragmentScreen) = Unit
            override fun dismiss() = Unit
        })
        // setup() takes the bare host to resumed, which the foreground-flag check after the commit
        // relies on.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var paused = false
        try {
            // a gold user with 200 of the 1000 deposits VIP asks for
            val gold = UserStatus("gold", "permanent", null, UserStatus.Progress(20_000, 0, 1), null)
            val vip = Status("vip", "permanent", Status.Criteria(100_000, 0, null), null)
            // The status is saved only after the config fetch and the cookie refresh. The wait
            // below needs both the job completed and the view model holding `gold`.
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                root.statusDataStore.saveStatusData(StatusData(gold, listOf(vip)))
            }
            waitFor("setup") { setup.isCompleted && root.statusViewModel.userStatus == gold }
            failure?.let { throw AssertionError(it) }

            graph.vipPaywallRouter.handleRestriction(StandardPaywallRestrictionData("chart", "scalp_pro"))
            // single() fails if the restriction showed no sheet or more than one.
            val paywall = sheets.single() as VipPaywallScreen
            val fragment = paywall.createFragment()
            // commitNow attaches the fragment synchronously, so requireView and the foreground
            // flag can be read right away.
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = FragmentVipPaywallBinding.bind(fragment.requireView())
            assertTrue(graph.foregroundState.isVipPaywallInForeground)

            scope.launch { root.userProfileManager.updateProfiles(null, MonolithProfile("USD", "gold", 20_000, "TR", "Turkey", false)) }
            // The expected offer is the VIP criterion minus the gold progress: 100_000 − 20_000 =
            // 80_000, formatted by the app's own money formatter.
            val offer = String.format(app.getString(R.string.onboarding_paywall_deposit_button), graph.moneyFormatter.format(80_000))
            waitFor("deposit offer") { binding.depositButton.text.toString() == offer }

            binding.depositButton.performClick()
            var cashier: android.content.Intent? = null
            // nextStartedActivity consumes each intent it returns, so `cashier ?:` keeps the first
            // one found across polls.
            waitFor("cashier") { cashier = cashier ?: shadowOf(app).nextStartedActivity; cashier != null }
            @Suppress("DEPRECATION")
            val arguments = cashier!!.getSerializableExtra("arguments") as CashierOpeningArguments
            assertEquals("paywall", arguments.openFrom)
            assertEquals(80_000L, arguments.amount)

            binding.alreadyPaidButton.performClick()
            // "Already paid" shows one more sheet, recorded last in `sheets`.
            assertTrue(sheets.last() is SheetContent)

            host.pause()
            paused = true
            assertFalse(graph.foregroundState.isVipPaywallInForeground)
        } finally {
            scope.cancel()
            // Pauses only if the body did not get that far, because pausing twice would not match
            // the activity lifecycle.
            if (!paused) host.pause()
            host.stop().destroy()
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
