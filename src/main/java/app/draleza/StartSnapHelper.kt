package app.draleza

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap helper that snaps the position of the target View to the START of the parent layout based on alignment.
 *
 * @property startPadding additional offset kept between the parent's start padding and the snapped view
 */
class StartSnapHelper(private val startPadding: Int) : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        layoutManager.findStartSnapView(layoutManager.createHorizontalHelper())

    /**
     * Only the x distance is returned. The y distance is always 0 because snapping is horizontal
     * only.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View) = intArrayOf(
        calculateDistanceToStart(targetView, layoutManager.createHorizontalHelper()),
        0
    )

    private fun RecyclerView.LayoutManager.findStartSnapView(helper: OrientationHelper): View? {
        // Any layout manager other than LinearLayoutManager throws IllegalArgumentException.
        require(this is LinearLayoutManager)

        val firstVisiblePos = findFirstVisibleItemPosition()
        val lastItemIsVisible = findLastCompletelyVisibleItemPosition() == itemCount - 1
        // If we're on the last item, snapping is no longer required.
        if (firstVisiblePos == RecyclerView.NO_POSITION || lastItemIsVisible) return null

        val firstVisibleView = findViewByPosition(firstVisiblePos)
        // Snap to the first visible view only when its decorated end is positive and at least half of
        // its decorated measurement. Otherwise snap to the next view.
        return if (helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(firstVisibleView) / 2 &&
            helper.getDecoratedEnd(firstVisibleView) > 0
        ) {
            firstVisibleView
        } else {
            if (findLastCompletelyVisibleItemPosition() == itemCount - 1) null else findViewByPosition(firstVisiblePos + 1)

        }
    }

    private fun RecyclerView.LayoutManager.createHorizontalHelper(): OrientationHelper =
        OrientationHelper.createHorizontalHelper(this)

    /**
     * For example, 120 - 16 - 8 = 96 when the two helper values are 120 and 16 and startPadding is
     * 8.
     */
    private fun calculateDistanceToStart(targetView: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(targetView) - helper.startAfterPadding - startPadding
}
