package com.mimenex.trading.common.analitycs

import app.navigation.TabType
import java.util.Locale

/** How the bottom navigation's tabs are named in analytics. */
object BottomNavigation {
    fun toTag(tab: TabType): String = tab.name.lowercase(Locale.US)
}
