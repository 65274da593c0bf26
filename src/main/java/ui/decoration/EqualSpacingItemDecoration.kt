package ui.decoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Designed for RecyclerView with a list which items have equal size. Resizes items so that they
 * fill the width of the parent with equal margins between them.
 */
abstract class EqualSpacingItemDecoration(
        protected val itemMargin : Int,
        private val minItemWidth : Int) : RecyclerView.ItemDecoration() {

    companion object {
        const val DEFAULT_MARGIN = 8
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // No adapter or no items leaves all children untouched.
        if (null == adapter || 0 == adapter.itemCount) {
            return
        }

        val parentWidth = parent.measuredWidth
        val parentMargin = parentWidth - itemMargin
        val optimumFactorF =
                parentMargin.toFloat() / (minItemWidth + itemMargin) // ignore item margins here to form approximation
        // Snaps the fit count to the nearest half: 4.77 becomes 4.5 and 4.2 becomes 3.5, so the
        // factor always ends in .5.
        val optimumFactor = (optimumFactorF % 1).let {
            if (it < 0.5f) {
                optimumFactorF - it - 0.5f
            } else {
                optimumFactorF - it + 0.5f
            }
        }
        val space =
                parentMargin - (itemMargin * (optimumFactor)) // recalculate available width minus item margins
        // Example: width 1000, margin 8 and min width 200 give factor 4.5, space 956 and width
        // 213.
        val newItemWidth = ((space / optimumFactor) + (itemMargin * 0.5f / optimumFactor)).toInt()
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Values are written only when they differ, so an unchanged layout is not touched.
            if (child.minimumWidth != newItemWidth) {
                child.minimumWidth = newItemWidth
            }
            if (child.layoutParams.width != newItemWidth) {
                child.layoutParams.width = newItemWidth
            }
        }
    }
}
