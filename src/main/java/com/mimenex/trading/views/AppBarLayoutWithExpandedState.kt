/*
 * App bar that tracks whether it is fully expanded by watching its vertical offset.
 */
package com.mimenex.trading.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.mimenex.trading.R

class AppBarLayoutWithExpandedState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.appBarLayoutStyle
) : AppBarLayout(context, attrs, defStyleAttr) {

    private var expanded = true

    init {
        // Offset 0 means fully expanded; any other offset, such as -12 during a partial collapse,
        // makes isCollapsed return true. Before the first callback, the bar counts as expanded.
        addOnOffsetChangedListener { appBarLayout, offset -> expanded = offset == 0 }
    }

    fun setExpandedWithAnimation(animate: Boolean) {
        setExpanded(true, animate)
    }

    fun isCollapsed() = !expanded
}
