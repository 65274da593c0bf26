/*
 * Three test classes each sign a user in through their own ServerRule, open the dashboard tab and
 * click the Compose node tagged RealBalanceButton to reach the balance screen. Each then finds one
 * row in that screen's transaction RecyclerView by reading the adapter's items, taps it and checks
 * the detail screen or what it opens. Two tests first add a transaction to the user's cashier
 * data, so the list shows it. The qualifier h900dp runs each on a screen 900dp high. Screens are
 * found through lambdas, so every await re-reads the current fragments and views instead of
 * keeping a stale one.
 */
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
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import android.widget.TextView
import com.mimenex.trading.modules.balance.transactions.processing.TransactionProcessingAlertFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import server.CashierRoutes
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: the dashboard's balance block opens the
 * balance screen with the server's transactions; a deposit's row opens its detail, whose steps are a deposit's.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.BalanceTransactionsTest"], qualifiers = "h900dp")
class BalanceTransactionsTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    /**
     * Runs after each test, even a failed one, and leaves cleanup to ServerRule.closeAll.
     */
    @After
    fun closeActivities() = ServerRule.closeAll()

    /**
     * Compose roots give their unmerged semantics nodes, so a tagged node is found even under a
     * merged parent; other groups are searched child by child.
     */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    /**
     * Lists every fragment at any depth, each parent before its children.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aDepositsDetailReadsTheDepositsSteps() {
        // The account has to exist before signedIn signs in with the same credentials.
        server.user("balance.trader@example.com", "Balance-pass1")
        val trading = server.signedIn("balance.trader@example.com", "Balance-pass1").get()
        // single() fails unless exactly one tab has the dashboardTab id; its view is clicked as a
        // user would.
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        // A fresh search of the whole window on each call, since the button appears only after the
        // dashboard is composed.
        val balanceButton = { trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "RealBalanceButton" } }
        await { balanceButton() != null }
        // Runs the node's click action directly; the !! fails the test if the node has none.
        balanceButton()!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Null until the balance screen fragment and its view exist.
        val list = { trading.supportFragmentManager.all().filterIsInstance<BalanceScreenFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.transactionsRecycler) }
        // Reads items with peek and skips positions whose item is not a TransactionItem. The row
        // is returned only if a view holder is bound at the first deposit's position, so the await
        // below also waits for layout.
        val deposit = {
            list()?.let { recycler ->
                val adapter = recycler.adapter as datepicker.TransactionHistoryAdapter
                (0 until adapter.itemCount).firstOrNull { (adapter.peek(it) as? TransactionItem)?.transaction?.type == "deposit" }
                    ?.let { recycler.findViewHolderForAdapterPosition(it)?.itemView }
            }
        }
        await { deposit() != null }
        // the balance screen's words: its buttons, the amount's label, the list's header
        val balance = trading.supportFragmentManager.all().filterIsInstance<BalanceScreenFragment>().first().requireView()
        for (word in listOf(R.string.deposit, R.string.withdrawal, R.string.real_account, R.string.transactions_header)) {
            assertTrue(trading.getString(word), shows(balance, trading.getString(word)))
        }
        // Clicks the deposit's row view, which opens the transaction detail.
        deposit()!!.performClick()

        val detail = { trading.supportFragmentManager.all().filterIsInstance<TransactionDetailFragment>().firstOrNull()?.view }
        // The detail's view is null until its fragment is created.
        await { detail() != null }
        // the current status, then the folded-out steps: created, the payment's processing, completed
        detail()!!.findViewById<View>(R.id.currentStatusView).performClick()
        // The deposit's first step text shows, and the withdrawal's does not, so the steps follow
        // the transaction's type.
        await { shows(detail()!!, trading.getString(R.string.transaction_status_deposit_status_1)) }
        assertFalse(shows(detail()!!, trading.getString(R.string.transaction_status_withdraw_status_1)))
        // the detail's words: copy the ID, the total
        assertTrue(shows(detail()!!, trading.getString(R.string.transaction_copy_id)) && shows(detail()!!, trading.getString(R.string.transaction_total)))
    }
}

/** From the launcher: a pending deposit's detail opens the processing alert. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TransactionAlertFromLauncherTest"], qualifiers = "h900dp")
class TransactionAlertFromLauncherTest {

    /**
     * One ServerRule for the whole class, exposed to JUnit through the static getter.
     */
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    /**
     * The same node search as the class above, walking children by index.
     */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    /**
     * Every fragment at any depth, each parent before its children.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Texts of shown TextViews only; a hidden group drops its whole subtree.
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    @Test
    fun aPendingDepositsSupportOpensTheProcessingAlert() {
        // The user's data will hold the cashier record that the seeded transaction goes into.
        val user = server.user("pending.trader@example.com", "Balance-pass1")
        // the server holds a card deposit made a minute ago and still pending: usually 2 hours, at most a day
        val money = user.data.getOrPut("cashier") { CashierRoutes.Money(server.server.state.seed["cashier"]!!.jsonObject) } as CashierRoutes.Money
        // created_at and processed_at are now minus 60 epoch seconds; the status is pending with a
        // pending_time block, and the id t-9 is how the row is found below.
        money.transactions += Json.parseToJsonElement("""{"transaction_id":"t-9","display_name":"Bank card","created_at":${java.time.Instant.now().epochSecond - 60},
            "type":"deposit","amount":7000,"status":"pending","currency_iso":"USD","processed_at":${java.time.Instant.now().epochSecond - 60},"handler":"card","handler_name":"Bank card",
            "coupon_code":null,"error_code":null,"pending_time":{"only_working_days":false,"timing":"hour","usual_time":2,"max_time":1,
            "support_time":2,"support_completed_time":null},"commission":0.0,"bonus_amount":null,"bonus_percent":0,"free_deals":null,"country_iso":"TR"}""").jsonObject
        // The sign-in happens after the seed, so the transaction is already on the server when the
        // balance screen asks.
        val trading = server.signedIn("pending.trader@example.com", "Balance-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        val balanceButton = { trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "RealBalanceButton" } }
        await { balanceButton() != null }
        balanceButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val list = { trading.supportFragmentManager.all().filterIsInstance<BalanceScreenFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.transactionsRecycler) }
        // Matches by transaction id rather than type, so seeded rows of the same type cannot be
        // picked instead.
        val pending = {
            list()?.let { recycler ->
                val adapter = recycler.adapter as datepicker.TransactionHistoryAdapter
                (0 until adapter.itemCount).firstOrNull { (adapter.peek(it) as? TransactionItem)?.transaction?.id == "t-9" }
                    ?.let { recycler.findViewHolderForAdapterPosition(it)?.itemView }
            }
        }
        await { pending() != null }
        // Clicks the pending row's view to open its transaction detail.
        pending()!!.performClick()
        val detail = { trading.supportFragmentManager.all().filterIsInstance<TransactionDetailFragment>().firstOrNull()?.view }
        // contactSupport has to be shown, not just present, before it is clicked.
        await { detail()?.findViewById<View>(R.id.contactSupport)?.isShown == true }
        detail()!!.findViewById<View>(R.id.contactSupport).performClick()
        // the alert: its title and text with the usual and the longest time, and its buttons' words
        val alert = { trading.supportFragmentManager.all().filterIsInstance<TransactionProcessingAlertFragment>().firstOrNull()?.view }
        await { alert() != null }
        // The texts collected here become the failure message below.
        val texts = alert()!!.texts()
        // Passes when the keep-waiting text shows and some text holds a number followed by hour(s)
        // or day(s), for example "2 hours".
        assertTrue(texts.toString(), shows(alert()!!, trading.getString(R.string.transaction_keep_waiting)) && texts.any { Regex("\\d+ (hours?|days?)").containsMatchIn(it) })
    }
}

/** From the launcher: a successful, refunded withdrawal with no pending time; its support opens the support chat. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RefundSupportFromLauncherTest"], qualifiers = "h900dp")
class RefundSupportFromLauncherTest {

    /**
     * One ServerRule for the whole class, exposed to JUnit through the static getter.
     */
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    /**
     * Runs after each test, even a failed one, and leaves cleanup to ServerRule.closeAll.
     */
    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    /**
     * Every fragment at any depth, each parent before its children.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aRefundedWithdrawalsSupportWithNoPendingTimeOpensTheChat() {
        // This user's cashier record receives the refunded withdrawal.
        val user = server.user("refund.trader@example.com", "Balance-pass1")
        // the server holds a successful, refunded withdrawal with no pending time
        val money = user.data.getOrPut("cashier") { CashierRoutes.Money(server.server.state.seed["cashier"]!!.jsonObject) } as CashierRoutes.Money
        // pending_time is null and refund is true, the case under test; the id t-8 picks the row
        // below.
        money.transactions += Json.parseToJsonElement("""{"transaction_id":"t-8","display_name":"Bank card","created_at":${java.time.Instant.now().epochSecond - 60},
            "type":"withdraw","amount":3000,"status":"success","currency_iso":"USD","processed_at":${java.time.Instant.now().epochSecond - 60},"handler":"card",
            "handler_name":"Bank card","coupon_code":null,"error_code":null,"pending_time":null,"commission":0.0,"refund":true}""").jsonObject
        // The sign-in happens after the seed, so the withdrawal is on the server when the list
        // loads.
        val trading = server.signedIn("refund.trader@example.com", "Balance-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        // Searches the window again on every call, since the button appears only after the
        // dashboard is composed.
        val balanceButton = { trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "RealBalanceButton" } }
        await { balanceButton() != null }
        balanceButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val list = { trading.supportFragmentManager.all().filterIsInstance<BalanceScreenFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.transactionsRecycler) }
        // Matches by transaction id, so only the seeded withdrawal's bound row is returned.
        val refund = {
            list()?.let { recycler ->
                val adapter = recycler.adapter as datepicker.TransactionHistoryAdapter
                (0 until adapter.itemCount).firstOrNull { (adapter.peek(it) as? TransactionItem)?.transaction?.id == "t-8" }
                    ?.let { recycler.findViewHolderForAdapterPosition(it)?.itemView }
            }
        }
        await { refund() != null }
        // Clicks the refunded withdrawal's row view to open its transaction detail.
        refund()!!.performClick()
        val detail = { trading.supportFragmentManager.all().filterIsInstance<TransactionDetailFragment>().firstOrNull()?.view }
        // contactSupport has to be shown for a withdrawal with no pending time too.
        await { detail()?.findViewById<View>(R.id.contactSupport)?.isShown == true }
        // Here the support tap starts the chat activity, and the following ServerRule.next takes
        // the MessagingActivity that was started.
        detail()!!.findViewById<View>(R.id.contactSupport).performClick()
        // the support chat opens
        ServerRule.next(MessagingActivity::class.java)
    }
}
