/*
 * Adds horizontal gaps between the items of a RecyclerView. The edge margin comes from margin_m
 * and the gap between items from margin_xs. The first item gets the edge margin on its left. The
 * last item gets it on its right, and every other item gets the inner gap on its right. With one
 * item, both sides get the edge margin.
 */
package app.tournament3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val edgeSpacing = context.getDimensionPixelOffset2(R.dimen.margin_m)
    private val innerSpacing = context.getDimensionPixelOffset2(R.dimen.margin_xs)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so any side not set below stays zero.
        super.getItemOffsets(outRect, view, parent, state)

        parent.adapter?.let { adapter ->
            val index = parent.getChildAdapterPosition(view)

            // For three items: index 0 gets left=edge and right=inner, index 1 right=inner, index
            // 2 right=edge.
            if (index != RecyclerView.NO_POSITION) {
                if (index == 0) {
                    outRect.left = edgeSpacing
                }

                if (index == adapter.itemCount - 1) {
                    outRect.right = edgeSpacing
                } else {
                    outRect.right = innerSpacing
                }
            }
        }
    }
}
