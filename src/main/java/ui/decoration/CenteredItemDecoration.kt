/*
 * Spreads fixed-width items across the window width. It counts how many fit, rounds that to a half
 * item and turns the leftover width into a shared gap. First and last items keep the side margin
 * on their outer edge, and every other edge gets half the gap.
 */
package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getWindowWidth

/**
 * Adds spacing in pixels between items so that they would be centered.
 */
abstract class CenteredItemDecoration(
        context: Context,
        private val itemWidth: Int,
        private val itemSideMargin: Int,
        private val itemMinMargin: Int
) : RecyclerView.ItemDecoration() {

    companion object {
        const val DEFAULT_MARGIN = 8
    }

    /**
     * Read once at construction.
     */
    private val contextPadding = getWindowWidth(context)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (null == adapter || 0 == adapter.itemCount || position == RecyclerView.NO_POSITION) {
            return
        }

        val actualItemWidth = itemSideMargin + itemWidth + (itemMinMargin/2)
        val recyclerViewFreePadding = contextPadding - actualItemWidth

        // For example, with window 1080, item 100, side 8 and min 8: free is 968, 968/108 + 1 ≈
        // 9.96 rounds to 9.5, and minus one gives 8.5. The gap is 968/8.5 − 100 ≈ 13.9, so inner
        // edges get 13/2 = 6.
        var itemFitCount = recyclerViewFreePadding.toFloat() / (itemMinMargin + itemWidth)
        itemFitCount++
        val toFloat = itemFitCount % 1

        if (toFloat < 0.5f) {
            itemFitCount -= toFloat
            itemFitCount -= 0.5f
        } else {
            itemFitCount -= toFloat
            itemFitCount += 0.5f
        }

        itemFitCount--
        val newItemMargin = (recyclerViewFreePadding).toFloat() / itemFitCount - itemWidth

        outRect.left = when (position) {
            0 -> itemSideMargin
            else -> (newItemMargin.toInt() / 2)
        }
        // A single item gets the side margin on both sides.
        outRect.right = when (position) {
            adapter.itemCount - 1 -> itemSideMargin
            else -> (newItemMargin.toInt() / 2)
        }
    }
}
