/*
 * Adds vertical spacing to indicator lists: a larger edge margin above the first item and below
 * the last item, and a smaller gap above every other item.
 */
package indicators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

class IndicatorItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val edgeMargin = context.getDimensionPixelOffset2(R.dimen.margin_s_m)
    private val itemMargin = context.getDimensionPixelOffset2(R.dimen.margin_xs)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // With a single item, position 0 returns early, so that item gets no bottom margin; the
        // last item falls through and also gets the gap on top.
        when (position) {
            0 -> {
                outRect.top = edgeMargin
                return
            }

            adapter.itemCount - 1 -> outRect.bottom = edgeMargin
        }
        outRect.top = itemMargin
    }

    companion object
}
