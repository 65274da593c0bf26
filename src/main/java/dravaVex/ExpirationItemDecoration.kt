/*
 * Sets horizontal offsets for expiration items in a RecyclerView: on top of the base spacing, the
 * first item gets a left margin and each positioned item a right margin.
 */
package dravaVex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import contextutil.getDimensionPixelOffset
import com.mimenex.trading.R
import ui.decoration.EqualSpacingItemDecoration

class ExpirationItemDecoration(context: Context) : EqualSpacingItemDecoration(
    itemMargin = context.getDimensionPixelOffset(R.dimen.margin_m),
    minItemWidth = context.getDimensionPixelOffset(R.dimen.chart_time_item_width)
) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base offsets are applied first, so the left and right values set below overwrite
        // what it put there.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position keep only the base class offsets.
        if (position != RecyclerView.NO_POSITION) {
            if (position == 0) {
                outRect.left = itemMargin
            }
            outRect.right = itemMargin
        }
    }

    companion object
}
