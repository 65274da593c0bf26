/*
 * Computes per-item spacing for a RecyclerView: the two pixel sizes are read once from dimension
 * resources at construction, and getItemOffsets writes them into outRect, choosing between top and
 * bottom space by adapter position.
 */
package app.metagroup.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset
import com.mimenex.trading.R

/**
 * Gives every item side margins, plus extra space above the first item or else below the last one.
 */
internal class MetaGroupSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val sideMargin = context.getDimensionPixelOffset(R.dimen.margin_xs)
    private val verticalMargin = context.getDimensionPixelOffset(R.dimen.margin_m_l)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets no offsets at all, not even side margins,
        // because this returns before they are set.
        if (position == RecyclerView.NO_POSITION) return
        // With one item, position 0 is both first and last, but the when takes its first branch,
        // so only the top gets space.
        when (position) {
            0 -> {
                outRect.top = verticalMargin
            }
            (adapter.itemCount - 1) -> {
                outRect.bottom = verticalMargin
            }
        }
        outRect.left = sideMargin
        outRect.right = sideMargin
    }

    companion object
}
