package trading.panel

import app.brivitec.PanelEvent
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import app.trading.screens.ExpirationScreen
import app.trading.screens.InvestmentScreen
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The trade-settings panel's view model as the app's view model factory builds it: the amount shows the
 * investment selected for the account type and the panel starts disabled; tapping the amount or the time opens the
 * investment or the expiration picker.
 */
@RunWith(AppHostRunner::class)
class TradingPanelViewModelTest {

    @Test
    fun theAmountShowsTheSelectionAndTapsOpenThePickers() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val replaced = mutableListOf<FragmentScreen>()
        root.graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) = Unit
            override fun replace(screen: FragmentScreen) { replaced += screen }
            override fun dismiss() = Unit
        })
        root.graph.investmentAmountController.setSelectedInvestment(700)

        val viewModel = root.viewModelFactoryHolder.factory.create(TradingPanelViewModel::class.java)
        val ui = viewModel.uiStateMapper.toViewModel(viewModel.container.stateFlow.value)
        assertEquals(700L, ui.investment.cents)
        assertFalse(ui.investment.isEnabled)

        viewModel.handleIntent(PanelEvent.InvestmentClick)
        viewModel.handleIntent(PanelEvent.ExpirationClick)
        assertTrue(replaced[0] is InvestmentScreen)
        assertTrue(replaced[1] is ExpirationScreen)
        assertEquals(2, replaced.size)
    }
}
