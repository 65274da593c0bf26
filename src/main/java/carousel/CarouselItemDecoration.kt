/*
 * Adds spacing beside the last carousel item only. The spacing is read once from a dimension
 * resource at construction. Calling disableRightMargin moves that gap from the item's right edge
 * to its left.
 */
package carousel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.ExtendedResourceIds

internal class CarouselItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var spacing = 0
    private var useRightMargin = true

    init {
        spacing = context.resources.getDimensionPixelSize(ExtendedResourceIds.carouselSpacing)
    }

    fun disableRightMargin() {
        useRightMargin = false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without an attached adapter the item count is unknown, so no offset is set.
        val adapter = parent.adapter ?: return

        // Only the last item gets the extra spacing
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            if (useRightMargin) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
    }
}
