package popuplist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the popup list over the chart (PopupsContainerView): every popup is shifted by
 * [marginStart] from the list's start edge, and popups after the first sit [interPadding] below
 * the one before.
 */
class PopupItemDecoration(
    private val interPadding: Int,
    private val marginStart: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = marginStart
        outRect.top = if (position > 0) interPadding else 0
    }
}
