/*
 * Adds horizontal spacing to bonus items in a RecyclerView: each item gets margin_m on its right,
 * and only the item at adapter position 0 also gets it on its left.
 */
package app.bonus2

import app.contextutil.dimensionPx

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mimenex.trading.R

class BonusSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = context.dimensionPx(R.dimen.margin_m)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, keep the zero offsets
        // left by the super call.
        if (position != RecyclerView.NO_POSITION) {
            if (position == 0) {
                outRect.left = margin
            }
            outRect.right = margin
        }
    }

    companion object

}
