/*
 * Navigation screen that builds a DrawingToolsFragment for one asset id under a fixed screen key.
 */
package com.mimenex.trading.modules.trading.drawing

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class DrawingToolsScreen(
    private val assetId: Int,
) : FragmentScreen() {

    override fun createFragment(): Fragment =
        DrawingToolsFragment.newInstance(assetId)

    override fun screenKey(): String = "drawing_tools_fragment"
}
