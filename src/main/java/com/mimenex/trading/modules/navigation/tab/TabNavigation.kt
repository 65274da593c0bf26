package com.mimenex.trading.modules.navigation.tab

import app.navigation.FragmentScreen

object TabNavigation {
    /** A parent of tab holders that can switch to the tab of a given screen. */
    interface TabContainerHost {
        fun tabNavigatorSelectTab(screen: FragmentScreen, tabIndex: Int)
    }
}
