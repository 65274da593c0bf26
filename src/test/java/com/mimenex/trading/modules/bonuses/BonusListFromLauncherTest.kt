package com.mimenex.trading.modules.bonuses

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.modules.bonuses.detail.BonusDetailFragment
import com.mimenex.trading.modules.bonuses.detail.DeclensionBonusFragment
import com.mimenex.trading.views.components.AlertModalView
import com.mimenex.trading.views.components.buttons.ShadingButtonsView
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import server.CashierRoutes
import kotlinx.serialization.json.Json
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.bonuses.welcomebonus.WelcomeBonusFragment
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
 * From the launcher, against the platform server's stand-in: the bonuses of a signed-in user whose
 * bonus services are down leave their progress bar, showing their error or what loaded.
 */
/** One sign-in a class, each in a sandbox of its own (ServerRule): a second start in one sandbox may wait on the first. */
abstract class BonusJobs {

    abstract val server: ServerRule

    companion object {
        // the bonus services' paths on the server (the active bonus, the risk-free trades, the tournament prizes)
        const val ACTIVE_BONUS = "bonuses/v1/bonuses/active_bonus"
        const val RISK_FREE_TRADES = "bo/v1/risk_free_trades"
        const val TOURNAMENT_PRIZES = "platform/private/tournament_prizes"
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    protected fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    protected lateinit var trading: TradingActivity

    protected fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())

    protected fun View.texts(): List<String> = all().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** The row of the available bonuses that shows [text]. */
    protected fun View.row(text: String): View? =
        findViewById<RecyclerView>(R.id.availableBonusesRecycler)?.children?.firstOrNull { text in it.texts() }

    protected fun <T : Fragment> shownFragment(type: Class<T>): View? = trading.supportFragmentManager.all().filterIsInstance(type).firstOrNull()?.view

    protected fun realBalance(email: String) = server.server.state.userByEmail(email)!!.accounts.first { it.type == "real" }.balance

    /** The bonuses screen of a new user while the server's [down] services fail. */
    protected fun bonusesOf(email: String, vararg down: String, country: String? = null): () -> View? {
        server.user(email, "Bonus-pass1").also { u -> country?.let { u.profile["country"] = JsonPrimitive(it) } }
        server.server.down += down
        trading = server.signedIn(email, "Bonus-pass1").get()
        // the app's link to the bonuses (as from a push or a web page), once the start has found payments open to the
        // user: the bonuses tab, or the list under the account tab
        val root = MainComponentProvider.requireValue() as TradingComponent
        await { root.paymentsFeatureRestriction.isRestricted }
        root.schemeLinkProcessor.handleLink("mimenex://bonuses")
        return { trading.supportFragmentManager.all().filterIsInstance<BonusListFragment>().firstOrNull()?.view }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.BonusListFromLauncherTest"])
class BonusListFromLauncherTest : BonusJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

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

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.BonusDetailFromLauncherTest"])
class BonusDetailFromLauncherTest : BonusJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aBonusCouponsDetailReadsItsWordsAndGetsItOnTheBalance() {
        val screen = bonusesOf("bonus.get@example.com")
        // the coupon's amount, signed once
        await { screen()?.row("+ \$100.00") != null }
        screen()!!.row("+ \$100.00")!!.findViewById<View>(R.id.bonusInfoButton).performClick()
        // the detail: its words, no error view
        val detail = { shownFragment(BonusDetailFragment::class.java) }
        await { detail()?.findViewById<View>(R.id.leverageValue)?.isShown == true }
        val words = detail()!!.texts()
        assertTrue(words.toString(), words.containsAll(listOf(trading.getString(R.string.leverage), trading.getString(R.string.bonus_detail_decline))))
        assertFalse(detail()!!.findViewById<View>(R.id.bonusErrorView).isShown)
        val get = detail()!!.findViewById<ShadingButtonsView>(R.id.shadingButtonsView).primaryButton
        assertTrue(get.text.isNotEmpty() && get.isShown && get.isEnabled)
        get.performClick()
        // the bonus's money on the real balance, the message, and the detail closed
        await { realBalance("bonus.get@example.com") == 10_000L && ShadowToast.getTextOfLatestToast() == trading.getString(R.string.balance_successfully_updated) }
        await { detail() == null }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.BonusDeclineFromLauncherTest"])
class BonusDeclineFromLauncherTest : BonusJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aBonusIsDeclinedFromItsDetailsModal() {
        val screen = bonusesOf("bonus.decline@example.com")
        await { screen()?.row("+ \$100.00") != null }
        // the server issues a $30 bonus and pushes it on the socket: listed once
        val now = java.time.Instant.now()
        CashierRoutes.issue(server.server, server.server.state.userByEmail("bonus.decline@example.com")!!, Json.parseToJsonElement("""{"id":"c-7",
            "type":"bonus","status":"issued","created_at":"$now","valid_to":"${now.plusSeconds(86_400)}","coupon_id":27,"code":"GIFT30",
            "data":{"amount":3000,"leverage":10,"bonus":null}}""").jsonObject)
        val pushed = { screen()?.findViewById<RecyclerView>(R.id.availableBonusesRecycler)?.children?.count { "+ \$30.00" in it.texts() } ?: 0 }
        await { pushed() > 0 }
        runCatching { await(2) { pushed() > 1 } }
        assertEquals(1, pushed())
        screen()!!.row("+ \$100.00")!!.findViewById<View>(R.id.bonusInfoButton).performClick()
        val detail = { shownFragment(BonusDetailFragment::class.java) }
        await { detail()?.findViewById<ShadingButtonsView>(R.id.shadingButtonsView)?.secondaryButton?.isShown == true }
        detail()!!.findViewById<ShadingButtonsView>(R.id.shadingButtonsView).secondaryButton.performClick()
        // the decline modal: both buttons have their words
        val modal = { shownFragment(DeclensionBonusFragment::class.java) }
        await { modal() != null }
        val buttons = modal()!!.findViewById<AlertModalView>(R.id.alertModalView)
        assertEquals(trading.getString(R.string.cancel), buttons.negativeButton.text.toString())
        assertEquals(trading.getString(R.string.bonus_detail_decline), buttons.positiveButton.text.toString())
        buttons.positiveButton.performClick()
        val coupons = (server.server.state.userByEmail("bonus.decline@example.com")!!.data["cashier"] as CashierRoutes.Money).coupons
        await { coupons.first { it["id"].toString() == "\"c-1\"" }["status"].toString() == "\"declined\"" && modal() == null }
        // the detail closes too, and the list drops the declined bonus and keeps the pushed one
        await { detail() == null && screen()?.row("+ \$100.00") == null && pushed() == 1 }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentPrizeFromLauncherTest"])
class TournamentPrizeFromLauncherTest : BonusJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aTournamentPrizeIsTakenOnTheBalance() {
        val screen = bonusesOf("bonus.prize@example.com")
        // the prize's $50: its "Get" takes it
        await { screen()?.row("\$50.00") != null }
        // its section's header, and no empty time label on the prize's row
        assertTrue(screen()!!.texts().contains(trading.getString(R.string.bonus_list_available)))
        assertFalse(screen()!!.row("\$50.00")!!.texts().toString(), "" in screen()!!.row("\$50.00")!!.texts())
        screen()!!.row("\$50.00")!!.findViewById<View>(R.id.actionButton).performClick()
        await { realBalance("bonus.prize@example.com") == 5_000L && ShadowToast.getTextOfLatestToast() == trading.getString(R.string.balance_successfully_updated) }
        await { screen()?.row("\$50.00") == null }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.IndianBonusesFromLauncherTest"])
class IndianBonusesFromLauncherTest : BonusJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun anIndianUsersBonusesShowTheDepositBannerThatOpensTheCashier() {
        // the bonuses link of a profile of India opens the list (under the account tab while the tournaments
        // take the bar's place) with the deposit banner
        val screen = bonusesOf("bonus.india@example.com", country = "IN")
        val banner = { screen()?.findViewById<View>(R.id.banner)?.takeIf { it.isShown } }
        await { banner() != null && screen()!!.findViewById<View>(R.id.availableBonusesRecycler).isShown }
        assertTrue(trading.getString(R.string.bottom_sheet_make_deposit_title) in screen()!!.texts())
        banner()!!.performClick()
        await { org.robolectric.Shadows.shadowOf(trading.application).peekNextStartedActivity()?.component?.className?.let { "Cashier" in it || "BriroNia" in it } == true }
    }
}

@RunWith(AppHostRunner::class)
// a phone's height: the popups list over the chart holds the increased-profit popup first and the bonus's below it
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.WelcomeBonusFromLauncherTest"], qualifiers = "h900dp")
class WelcomeBonusFromLauncherTest : BonusJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theWelcomeBonusPopupOpensTheWelcomeBonusScreenWithItsWords() {
        // the server holds a welcome bonus for the user's first deposit (100% up to $10), valid for a day
        val user = server.user("welcome.bonus@example.com", "secret123")
        val money = user.data.getOrPut("cashier") { CashierRoutes.Money(server.server.state.seed["cashier"]!!.jsonObject) } as CashierRoutes.Money
        val now = java.time.Instant.now()
        money.coupons += Json.parseToJsonElement("""{"id":"c-9","type":"welcome_bonus_deposit","status":"issued","created_at":"$now",
            "valid_to":"${now.plusSeconds(86_400)}","coupon_id":29,"code":"WELCOME","data":[{"amount":1000,"leverage":1,"bonus":100}]}""").jsonObject
        val room = TerminalRoom(server, "welcome.bonus@example.com", "secret123")
        trading = room.controller.get()
        val title = trading.getString(R.string.welcome_bonus)
        // the trading room's popup of the bonus; a tap opens the welcome bonus screen
        val popup = { trading.window.decorView.all().firstOrNull { it.isShown && it is TextView && it.text.toString() == title } }
        room.idle(30_000) { popup() != null }
        var tap = popup()!!
        while (!tap.isClickable) tap = tap.parent as View
        tap.performClick()
        val screen = { shownFragment(WelcomeBonusFragment::class.java) }
        await { screen()?.findViewById<View>(R.id.bonusDepositButton)?.isShown == true }
        for (word in listOf(R.string.welcome_bonus, R.string.welcome_bonus_subtitle, R.string.welcome_bonus_offer_ends, R.string.deposit)) {
            assertTrue(trading.getString(word), trading.getString(word) in screen()!!.texts())
        }
    }
}
