/*
 * Navigation screen that creates the deletion fragment for its asset id and identifies itself with
 * a fixed screen key.
 */
package com.mimenex.trading.modules.trading.drawing.deletion

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class DrawingToolsDeletionScreen(
    private val selectedAsset: Int,
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return DrawingToolsDeletionFragment.newInstance(selectedAsset)
    }

    override fun getScreenKey(): String {
        return "drawing_tools_deletion_fragment"
    }
}
