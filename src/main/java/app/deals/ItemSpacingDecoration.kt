/*
 * Sets vertical spacing between list rows by adapter position and view type. Every row except the
 * first and the total-sum row gets a small top gap, and the total-sum row gets its own bottom gap.
 * Otherwise the last row gets the small gap below it.
 */
package app.deals

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    companion object {}

    private val topMargin = context.getDimensionPixelOffset2(R.dimen.margin_xs)
    private val bottomMargin = context.getDimensionPixelOffset2(R.dimen.open_trades_total_sum_bottom_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and keep zero offsets.
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            // View type 1 is the total sum row
            if (position != 0 && adapter.getItemViewType(position) != 1) {
                outRect.top = topMargin
            }
            if (adapter.getItemViewType(position) == 1) {
                outRect.bottom = bottomMargin
            } else if (position == adapter.getItemCount()-1) {
                // The last row reuses the top margin as its bottom gap, unless it is the total-sum
                // row handled above.
                outRect.bottom = topMargin
            }
        }
    }
}
