/*
 * Spaces RecyclerView items with half of margin_m on every side of each item. It also gives the
 * RecyclerView itself the same margins through its own layout params, so the outer edge matches
 * the gap between items. Offsets apply only to views that have an adapter position.
 */
package app.ui.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Using half per side lets two neighbouring items add up to one full margin_m between them.
     */
    private val halfMargin = context.getDimensionPixelOffset2(R.dimen.margin_m) / 2

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            val margin = halfMargin
            // The cast throws unless the parent's params are MarginLayoutParams.
            with(parent.layoutParams as ViewGroup.MarginLayoutParams) {
                // Setting start/end margins makes the params margin-relative, so this runs only once
                if (!isMarginRelative) {
                    marginStart = margin
                    marginEnd = margin
                    topMargin = margin
                    bottomMargin = margin
                    // Reassigning layoutParams requests a new layout with the changed margins.
                    parent.layoutParams = this
                }
            }
            outRect.set(margin, margin, margin, margin)
        }
    }

    companion object
}
