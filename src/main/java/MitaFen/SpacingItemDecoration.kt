/*
 * Gives each bonus row a small gap below and equal gaps on both sides, with the sizes read once
 * from dimension resources.
 */
package MitaFen

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val mainSpacing = context.getDimensionPixelOffset2(R.dimen.margin_m)
    private val smallSpacing = context.getDimensionPixelOffset2(R.dimen.margin_xs_m)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPos = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one whose item was removed, keeps only the
        // base offsets.
        if (adapterPos == RecyclerView.NO_POSITION) return

        // Top is left unset, so the vertical gap between rows comes only from this bottom offset.
        outRect.bottom = smallSpacing
        outRect.right = mainSpacing
        outRect.left = mainSpacing
    }
}
