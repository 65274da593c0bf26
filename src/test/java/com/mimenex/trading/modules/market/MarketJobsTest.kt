package com.mimenex.trading.modules.market

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.EngagementJobs
import com.mimenex.trading.modules.market.history.MarketHistoryFragment
import com.mimenex.trading.modules.market.info.MarketInfoFragment
import com.mimenex.trading.modules.market.main.MarketFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher: a gold user's mimenex://dashboard link opens the coin market with the server's coin
 * balance and benefits; buying one marks it purchased and the server's balance drops by its price; the info button
 * explains coins, and the balance history lists the purchase.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MarketJobsTest"])
class MarketJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theMarketShowsTheServersCoinsBuysABenefitAndListsIt() {
        // a gold user (three deposits): the market is for paid statuses
        val trading = signedIn("coin.buyer@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L }
        follow("dashboard")
        fun market() = trading.get().supportFragmentManager.find(MarketFragment::class.java)?.view
        // the server's coin balance (1200, shown in hundredths) and its benefits
        await { market()?.texts().orEmpty().containsAll(listOf("12.00", "\$10 no-deposit bonus", "Get for 3.00")) }
        // the strategy further down the list: scrolled to, as a finger would, and bought
        market()!!.scrollTo(3)
        await { "Fuji strategy" in market()?.texts().orEmpty() }
        market()!!.click("Get for 5.00")
        await { requested("/benefit-market/v1/benefits/buy") && "Download" in market()?.texts().orEmpty() }
        @Suppress("UNCHECKED_CAST")
        assertEquals(700L, (server.server.state.userByEmail("coin.buyer@example.com")!!.data["engagement.market"] as Map<String, Any>)["balance"])
        // the shown balance follows the server's; the strategy downloads as a CSV file
        market()!!.scrollTo(0)
        await { "7.00" in market()?.texts().orEmpty() }
        market()!!.scrollTo(3)
        await { "Download" in market()?.texts().orEmpty() }
        market()!!.click("Download")
        await { shadowOf(trading.get().contentResolver).insertStatements.any {
            it.contentValues.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME) == "fuji_strategy.csv" } }
        // the info button explains coins with the server's turnover for one coin
        market()!!.scrollTo(0)
        await { "What is a coin" in market()?.texts().orEmpty() }
        market()!!.click("What is a coin")
        fun info() = trading.get().supportFragmentManager.find(MarketInfoFragment::class.java)?.view
        await { info()?.texts().orEmpty().containsAll(listOf("How to earn coins", "\$500.00")) }
        // back on the market, the history button lists the purchase
        trading.get().onBackPressedDispatcher.onBackPressed()
        await { market() != null }
        market()!!.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "HistoryButton" }.config[SemanticsActions.OnClick].action!!.invoke()
        await { trading.get().supportFragmentManager.find(MarketHistoryFragment::class.java)?.view?.texts().orEmpty().containsAll(listOf("Purchased", "-5.00")) }
    }

    private fun View.nodes() = generateSequence(listOf(this)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** Scrolls the shown lazy list under this view to its item [index]. */
    private fun View.scrollTo(index: Int) {
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }
}
