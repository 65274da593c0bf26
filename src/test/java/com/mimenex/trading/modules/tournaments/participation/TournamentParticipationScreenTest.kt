/*
 * Pushes the tournament participation screen over a live TradingActivity and checks its open state
 * and a failing start. The test first runs the app's startup loads until the currency resolves to
 * USD. It then builds the activity, pushes the screen with a locally built tournament and polls
 * the child fragments for TournamentParticipationFragment.
 */
package com.mimenex.trading.modules.tournaments.participation

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.TournamentPrize
import com.mimenex.trading.modules.tournaments.TournamentParticipationScreen
import com.mimenex.trading.modules.trading.TradingActivity
import java.time.Duration
import java.util.Date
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
import org.robolectric.shadows.ShadowToast
import com.mimenex.trading.ServerRule

/**
 * The tournament participation screen pushed over the trading shell: a started tournament shows the open
 * state with its prize text and an enabled start button; starting a tournament the user has no account in fails
 * with a message and leaves the screen open.
 */
@RunWith(AppHostRunner::class)
class TournamentParticipationScreenTest {

    /**
     * Pumps for up to 10 seconds until the condition holds, then asserts it, so a timeout fails
     * the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun tournament(): Tournament {
        val now = System.currentTimeMillis()
        // The tournament started an hour ago and ends a day from now, so it is running. Its single
        // money prize of 50_000 minor units is the $500.00 in the description.
        return Tournament(42, "url", "Weekly cup", "content", null, "preview", "banner", Date(now - 3_600_000),
            Date(now + 86_400_000), 10, true, 120, 7, 1_000_000, mapOf("USD" to 500L), mapOf("USD" to 100_000L),
            "max_balance", "max_balance", "actual", false, emptyMap(), 0, 0, 0, 0,
            listOf(TournamentPrize("money", mapOf("USD" to 50_000L))), "USD")
    }

    @Test
    fun aStartedTournamentIsOpenAndCannotBeStartedWithoutItsAccount() {
        // Robolectric then refuses any bind to the custom tabs service, so bindService for that
        // action reports failure.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized()
        }
        // runCatching counts a throw while the config is still missing as not ready.
        waitFor { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "USD" }
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.pushScreen(TournamentParticipationScreen(tournament()))
        // Searches one level down only, in the child managers of the top-level fragments.
        val fragment = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TournamentParticipationFragment>().firstOrNull() }
        val header = { fragment()?.view?.findViewById<TextView>(R.id.header)?.text?.toString() }
        waitFor { header() == activity.getString(R.string.tournament_is_open) }
        val view = fragment()!!.requireView()
        assertEquals(activity.getString(R.string.start_trading_tournament, "$500.00"), view.findViewById<TextView>(R.id.description).text.toString())
        val button = view.findViewById<Button>(R.id.actionButton)
        assertEquals(activity.getString(R.string.start), button.text.toString())
        assertTrue(button.isEnabled)

        // The click must end in the failure toast while the fragment stays in place.
        button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.failed_to_open_tournament) }
        assertTrue(fragment() != null)

        // Tears the activity down and runs the main looper one second ahead, which lets delayed
        // posts from the teardown run.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
