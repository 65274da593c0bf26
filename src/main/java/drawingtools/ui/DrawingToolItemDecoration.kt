/*
 * Spaces drawing-tool rows in a vertical list: every row gets equal side margins, only the first
 * row gets a top margin, and each row gets the small gap below it, except the last row, which gets
 * the side margin.
 */
package drawingtools.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset
import com.mimenex.trading.R

internal class DrawingToolItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {
        const val DEFAULT_SPACING = 8
    }

    private val sideMargin = context.getDimensionPixelOffset(R.dimen.margin_m)
    private val spacing = context.getDimensionPixelOffset(R.dimen.margin_xs)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lastIndex = parent.adapter?.itemCount?.let { it - 1 } ?: return
        val index = parent.getChildAdapterPosition(view)

        // Position -1 means the view has no adapter position, so it keeps the default offsets.
        if (index == -1) {
            return
        }

        with(outRect) {
            left = sideMargin
            right = sideMargin
            if (index == 0) {
                top = sideMargin
            }
            // With three rows, rows 0 and 1 get the xs gap below and row 2 gets the m margin.
            bottom = if (index == lastIndex) sideMargin else spacing
        }
    }
}
