/*
 * Adds the same margin_xs spacing on all four sides of each item that has an adapter position, so
 * two neighbouring items sit two spacings apart while the list edges get one.
 */
package education

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getDimensionPixelOffset2
import com.mimenex.trading.R

internal class SpacingItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * The size is resolved once, when the decoration is constructed.
     */
    private val spacing = context.getDimensionPixelOffset2(R.dimen.margin_xs)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call clears outRect, so items without a position get no spacing.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // Only views that still have a position get the spacing
        if (position != RecyclerView.NO_POSITION) {
            outRect.left = spacing
            outRect.top = spacing
            outRect.bottom = spacing
            outRect.right = spacing
        }
    }
}
