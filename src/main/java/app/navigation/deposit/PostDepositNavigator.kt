/*
 * Reports a tools click through the sheet controller, then opens the balance screen in the account
 * tab so the user sees their funds after depositing.
 */
package app.navigation.deposit

import app.balance.ui.BalanceScreenTab
import app.navigation.TabType
import sheet.SheetController
import tabs.TabNavigationController

class PostDepositNavigator(
    private val tabNavigationController: TabNavigationController,
    private val sheetController: SheetController,
) {
    fun navigateToAccount() {
        sheetController.trackToolsClick()
        tabNavigationController.showScreen(BalanceScreenTab(), TabType.ACCOUNT)
    }
}
