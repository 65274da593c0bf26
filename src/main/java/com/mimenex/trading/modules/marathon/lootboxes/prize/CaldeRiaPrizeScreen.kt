/*
 * A navigation screen that holds one prize's amount, code and type and passes them to
 * CaldeRiaPrizeFragment.newInstance each time a fragment is requested.
 */
package com.mimenex.trading.modules.marathon.lootboxes.prize

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class CaldeRiaPrizeScreen(
    private val amount: Long,
    private val code: String?,
    private val type: String
) : FragmentScreen() {

    override fun getScreenName(): String = "marathon_lootbox_prize_fragment"

    override fun createFragment(): Fragment =
        CaldeRiaPrizeFragment.newInstance(
            amount,
            code,
            type
        )
}
