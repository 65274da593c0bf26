/*
 * Adds spacing around RecyclerView items. Every item with an adapter position gets medium left and
 * right insets. The first item gets a medium top gap, and each later item an extra-small one.
 */
package app.whatsnew.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset
import com.mimenex.trading.R

class ListSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // Views without an adapter position keep whatever offsets the superclass call left.
        if (position != RecyclerView.NO_POSITION) {
            if (position == 0) {
                outRect.top = marginMedium
            } else {
                outRect.top = marginXs
            }

            outRect.left = marginMedium
            outRect.right = marginMedium
        }
    }

    companion object {}

    /**
     * Resolved once at construction from dimension resources as pixel offsets.
     */
    private val marginXs = context.getDimensionPixelOffset(R.dimen.margin_xs)
    private val marginMedium = context.getDimensionPixelOffset(R.dimen.margin_m)
}
