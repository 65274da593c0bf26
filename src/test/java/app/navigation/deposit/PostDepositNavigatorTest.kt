/*
 * Checks the order in which PostDepositNavigator.navigateToAccount drives the sheet controller and
 * the tab navigator. It wires both to recorders that write into one shared list, so calls on the
 * two objects can be compared in a single sequence.
 */
package app.navigation.deposit

import app.navigation.FragmentScreen
import app.navigation.TabType
import app.sheet.SheetController
import app.sheet.SheetManipulator
import app.tabs.TabNavigator
import app.tabs.TabRouter
import org.junit.Assert.assertEquals
import org.junit.Test

class PostDepositNavigatorTest {

    /**
     * Shared by both recorders, so it keeps one order across the sheet and the tabs.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun afterADepositTheSheetClosesAndTheBalanceOpensFromTheRootOfTheAccountTab() {
        val sheets = SheetController().apply {
            setManipulator(object : SheetManipulator {
                override fun show(screen: FragmentScreen) { calls += "sheet:show" }
                override fun replace(screen: FragmentScreen) { calls += "sheet:replace" }
                override fun dismiss() { calls += "sheet:dismiss" }
            })
        }
        val tabs = TabNavigator().apply {
            setManipulator(object : TabRouter {
                override suspend fun awaitTab(tab: TabType) {}
                // This is the tab-deselected callback; "tab:ACCOUNT" in the expected list means it
                // was called with ACCOUNT.
                override fun onTabDeselected(tab: TabType) { calls += "tab:$tab" }
                override fun showScreen(screen: FragmentScreen) { calls += "push" }
                // Recorded with the screen's class name, so the assertion can name
                // BalanceScreenTab without an instance.
                override fun removeScreen(screen: FragmentScreen) { calls += "root:${screen.javaClass.simpleName}" }
                override fun clearBackStack() {}
                override fun isTabEnabled(tab: TabType) = true
            })
        }

        PostDepositNavigator(tabs, sheets).navigateToAccount()

        // Exact match: the sheet is dismissed first, no screen is pushed or shown in the sheet,
        // and the balance screen comes last.
        assertEquals(listOf("sheet:dismiss", "tab:ACCOUNT", "root:BalanceScreenTab"), calls)
    }
}
