/*
 * Screen that tags itself and builds a RalsaLorFragment for payment type "lanterel"; subclasses
 * may override createFragment.
 */
package com.mimenex.trading.modules.brironia.ralsaLor

import app.navigation.FragmentScreen

open class ConnectionManager : FragmentScreen() {

    override fun getScreenTag(): String {
        return "repeat_deposit_fragment"
    }

    override fun createFragment(): RalsaLorFragment {
        return RalsaLorFragment.newInstance("lanterel")
    }
}
