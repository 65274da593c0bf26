package com.mimenex.trading.modules.balance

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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.ServerRule.Companion.shows
import com.mimenex.trading.modules.balance.transactions.detail.TransactionDetailFragment
import datepicker.TransactionItem
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Jobs 127-130 from the launcher, against the platform server's stand-in: the dashboard's balance block opens the
 * balance screen with the server's transactions; a deposit's row opens its detail, whose steps are a deposit's.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.BalanceTransactionsTest"], qualifiers = "h900dp")
class BalanceTransactionsTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aDepositsDetailReadsTheDepositsSteps() {
        server.user("balance.trader@example.com", "Balance-pass1")
        val trading = server.signedIn("balance.trader@example.com", "Balance-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        val balanceButton = { trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "RealBalanceButton" } }
        await { balanceButton() != null }
        balanceButton()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val list = { trading.supportFragmentManager.all().filterIsInstance<BalanceScreenFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.transactionsRecycler) }
        val deposit = {
            list()?.let { recycler ->
                val adapter = recycler.adapter as datepicker.TransactionHistoryAdapter
                (0 until adapter.itemCount).firstOrNull { (adapter.peek(it) as? TransactionItem)?.transaction?.type == "deposit" }
                    ?.let { recycler.findViewHolderForAdapterPosition(it)?.itemView }
            }
        }
        await { deposit() != null }
        deposit()!!.performClick()

        val detail = { trading.supportFragmentManager.all().filterIsInstance<TransactionDetailFragment>().firstOrNull()?.view }
        await { detail() != null }
        // the current status, then the folded-out steps: created, the payment's processing, completed
        detail()!!.findViewById<View>(R.id.currentStatusView).performClick()
        await { shows(detail()!!, trading.getString(R.string.transaction_status_deposit_status_1)) }
        assertFalse(shows(detail()!!, trading.getString(R.string.transaction_status_withdraw_status_1)))
    }
}
