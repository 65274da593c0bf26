/*
 * Gives each time-frame item in a RecyclerView its horizontal spacing, starting from an
 * equal-spacing decoration built with a margin and a minimum item width taken from dimension
 * resources. The parent's offsets are computed first, then the left and right edges are
 * overwritten below.
 */
package app.chart.timeframe

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R
import ui.decoration.EqualSpacingItemDecoration

class TimeFrameSpacingDecoration(
    context: Context
) : EqualSpacingItemDecoration(
    itemMargin = context.getDimensionPixelOffset2(R.dimen.margin_m),
    minItemWidth = context.getDimensionPixelOffset2(R.dimen.chart_time_item_width)
) {

    companion object {}

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // A view with no adapter position, such as one being removed, keeps only the parent's
        // offsets.
        if (position == RecyclerView.NO_POSITION) return

        // Only the first item gets a leading margin; every item gets a trailing one
        if (position == 0) {
            outRect.left = itemMargin
        }

        outRect.right = itemMargin
    }
}
