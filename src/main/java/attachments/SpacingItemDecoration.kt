/*
 * Sets horizontal gaps around RecyclerView items. Every item gets edgeSpacing on its left. The
 * first and last adapter positions get edge-item spacing on their outer sides, and
 * disableLeadingEdge swaps which side that is.
 */
package attachments

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.ExtendedResourceIds

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var edgeSpacing = context.resources.getDimensionPixelSize(ExtendedResourceIds.edgeSpacing)
    private var firstEdgeSpacing = context.resources.getDimensionPixelSize(ExtendedResourceIds.edgeItemSpacing)
    /**
     * Reads the same dimension as firstEdgeSpacing, so both ends get equal padding.
     */
    private var lastEdgeSpacing = context.resources.getDimensionPixelSize(ExtendedResourceIds.edgeItemSpacing)
    private var leadingEdgeLeft = true

    /**
     * Takes effect on the next layout pass, and no call sets it back to true.
     */
    fun disableLeadingEdge() {
        leadingEdgeLeft = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        if (adapter != null) {
            // Inner items get only this left gap. For three items with the default side: item 0
            // gets left=first, item 1 gets left=edge, and item 2 gets left=edge and right=last.
            outRect.left = edgeSpacing

            // Both checks can match when getChildAdapterPosition gives 0 for the only item;
            // then it gets firstEdgeSpacing left and lastEdgeSpacing right either way.
            if (parent.getChildAdapterPosition(view) == 0) {
                if (leadingEdgeLeft) {
                    outRect.left = firstEdgeSpacing
                } else {
                    outRect.right = lastEdgeSpacing
                }
            }

            if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                if (leadingEdgeLeft) {
                    outRect.right = lastEdgeSpacing
                } else {
                    outRect.left = firstEdgeSpacing
                }
            }
        }
    }
}
