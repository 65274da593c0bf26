package app.investments

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.providers.PrefsModule
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The investment picker's memory (built as AppGraph.investmentSelector): the selected amount is kept per
 * account type, favourites are newest first and at most three, tournament amounts apart; all of it is
 * there again for a selector built after a restart.
 */
@RunWith(AppHostRunner::class)
class InvestmentSelectorTest {

    @Test
    fun selectionPerAccountAndThreeNewestFavouritesSurviveARestart() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val selector = InvestmentSelector(PrefsModule.provideInvestmentsPrefs(root.gson))
        var changes = 0
        selector.setOnChangeListener { changes++ }

        selector.selectInvestment("demo", 5_000)
        selector.selectInvestment("real", 200)
        selector.selectInvestment("demo", 7_000)
        listOf(100L, 300L, 500L, 700L).forEach(selector::addFavoriteInvestment)
        selector.removeFavoriteInvestment(500)
        selector.addRecentInvestment(42)

        assertEquals(mapOf("demo" to 7_000L, "real" to 200L), selector.selectedInvestmentsChanges.value)
        assertEquals(listOf(700L, 300L), selector.getFavoriteInvestments())
        assertEquals(6, changes)

        val afterRestart = InvestmentSelector(PrefsModule.provideInvestmentsPrefs(root.gson))
        assertEquals(mapOf("demo" to 7_000L, "real" to 200L), afterRestart.selectedInvestments)
        assertEquals(listOf(700L, 300L), afterRestart.getFavoriteInvestments())
        assertEquals(listOf(42L), afterRestart.getRecentInvestments())
    }
}
