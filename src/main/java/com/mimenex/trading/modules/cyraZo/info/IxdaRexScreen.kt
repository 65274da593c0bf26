/*
 * Navigation screen that passes its action type and source string unchanged to the fragment it
 * creates.
 */
package com.mimenex.trading.modules.cyraZo.info

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class IxdaRexScreen(
    private val actionType: ActionType,
    private val from: String
) : FragmentScreen() {
    /**
     * Decides what the info screen's single action intent does in the ViewModel.
     */
    enum class ActionType {
        OPEN_CASHIER,
        OPEN_PAYMENT_METHODS
    }

    override fun createFragment(): Fragment = IxdaRexFragment.newInstance(actionType, from)

    override fun getRouteName(): String = "increased_profit_info_fragment"
}
