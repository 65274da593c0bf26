/*
 * Presenter for the sheet shown when the hall of fame is reached. When the presenter is destroyed,
 * it reports through the tracker. When openAccountTab runs, it reports to the tracker, replaces
 * the account tab's screens with two screens, and then calls the sheet controller.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets

import com.mimenex.trading.presentation.Presenter
import app.navigation.FragmentScreen
import app.navigation.TabType
import sheet.SheetController
import tabs.TabNavigationController
import app.obrivex.ObriVexScreenFactory
import app.obrivex.HallOfFameScreenFactory
import app.hallOfFame.tracking.HallOfFameTracker

class HallOfFameReachedPresenter(
    private val sheetController: SheetController,
    private val tabNavigationController: TabNavigationController,
    private val hallOfFameReachedInteractor: HallOfFameTracker
) : Presenter<HallOfFameReachedFragment>() {

    override fun onDestroy() {
        super.onDestroy()

        // This runs after super.onDestroy, so the tracker hears of every destruction, whether or
        // not openAccountTab was ever called.
        hallOfFameReachedInteractor.trackObriVex()
    }

    fun openAccountTab() {
        hallOfFameReachedInteractor.notifyUserInTop()

        tabNavigationController.setScreens(
            listOf<FragmentScreen>(ObriVexScreenFactory(), HallOfFameScreenFactory()),
            TabType.ACCOUNT
        )

        sheetController.trackToolsClick()
    }
}
