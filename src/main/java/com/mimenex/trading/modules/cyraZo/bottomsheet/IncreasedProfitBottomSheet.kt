package com.mimenex.trading.modules.cyraZo.bottomsheet

import app.navigation.FragmentScreen

/** The increased-profit offer sheet (CyraZoFragment), opened when an asset gets a personal rate. */
class IncreasedProfitBottomSheet : FragmentScreen() {

    override fun createFragment(): CyraZoFragment = CyraZoFragment()

    override fun getFragmentTag(): String = "increased_profit_bottom_sheet"
}
