package com.mimenex.trading.modules.bonuses

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.trading.TradingActivity
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Jobs 131 and 135 from the launcher, against the platform server's stand-in: the bonuses of a signed-in user whose
 * bonus services are down leave their progress bar, showing their error or what loaded.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.BonusListFromLauncherTest"])
class BonusListFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
        // the bonus services' paths on the server (the active bonus, the risk-free trades, the tournament prizes)
        const val ACTIVE_BONUS = "bonuses/v1/bonuses/active_bonus"
        const val RISK_FREE_TRADES = "bo/v1/risk_free_trades"
        const val TOURNAMENT_PRIZES = "platform/private/tournament_prizes"
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The bonuses screen of a new user while the server's [down] services fail. */
    private fun bonusesOf(email: String, vararg down: String): () -> View? {
        server.user(email, "Bonus-pass1")
        server.server.down += down
        val trading: TradingActivity = server.signedIn(email, "Bonus-pass1").get()
        // the app's link to the bonuses (as from a push or a web page), once the start has found payments open to the
        // user: the bonuses tab, or the list under the account tab
        val root = MainComponentProvider.requireValue() as TradingComponent
        await { root.paymentsFeatureRestriction.isRestricted }
        root.schemeLinkProcessor.handleLink("mimenex://bonuses")
        return { trading.supportFragmentManager.all().filterIsInstance<BonusListFragment>().firstOrNull()?.view }
    }

    @Test
    fun withABonusServiceDownTheListLeavesItsProgressBar() {
        val screen = bonusesOf("bonus.down@example.com", TOURNAMENT_PRIZES)
        val shown = { id: Int -> screen()?.findViewById<View>(id)?.isShown == true }
        // the prizes down: the list's refresh fails, and the screen offers to try again
        await { screen() != null && !shown(R.id.bonusListProgressBar) && shown(R.id.bonusErrorView) }

        // the prizes back, the active bonus and the risk-free trades down: the retry lists the coupon and the prize
        server.server.down.clear(); server.server.down += listOf(ACTIVE_BONUS, RISK_FREE_TRADES)
        screen()!!.findViewById<View>(R.id.tryAgainButton).performClick()
        await { !shown(R.id.bonusListProgressBar) && shown(R.id.availableBonusesRecycler) }
        val items = (screen()!!.findViewById<RecyclerView>(R.id.availableBonusesRecycler).adapter as ListAdapter<*, *>).currentList
        assertEquals(items.toString(), 2, items.size)
        assertFalse(shown(R.id.bonusErrorView))
    }
}
