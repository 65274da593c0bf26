/*
 * Adds horizontal spacing to RecyclerView items: every item gets a right margin and only the first
 * also gets a left one, so gaps between neighbours are never doubled.
 */
package app.investments

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

class MarginItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.left = margin
        }
        outRect.right = margin
    }

    private val margin = context.getDimensionPixelOffset2(R.dimen.margin_m)

    companion object
}
