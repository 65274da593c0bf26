/*
 * Runnable that, when run, calls fillParentHeightIfSmaller on every direct child of the given
 * LinearLayout; a layout with no children does nothing.
 */
package com.mimenex.trading.modules.invitefriend.screen

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import ui.fillParentHeightIfSmaller

class LayoutChildrenRunnable(
    private val view: View,
    private val layout: LinearLayout
) : Runnable {

    override fun run() {
        layout.children.forEach { child ->
            child.fillParentHeightIfSmaller()
        }
    }
}
