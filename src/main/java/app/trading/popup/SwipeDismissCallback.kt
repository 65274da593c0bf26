/*
 * Lets rows be swiped left to dismiss, fading each row as it slides and passing the swiped row's
 * adapter position to a caller callback. Drag reordering is turned off.
 */
package app.trading.popup

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDismissCallback(
    private val swipeWidth: Float,
    private val onSwiped: (Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Reordering is never allowed, matching the zero drag directions given to SimpleCallback.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls in step with swipe distance: with swipeWidth 400, dX of -100 gives
            // 0.75 and -400 gives 0.
            val alpha = 1 - kotlin.math.abs(dX / swipeWidth)
            viewHolder.itemView.alpha = alpha
        }
        // The superclass still moves the row horizontally by dX.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        // Restores full opacity so a recycled holder is not shown faded.
        viewHolder.itemView.alpha = 1f
        // Position may be RecyclerView.NO_POSITION if the holder is unbound; it is passed on
        // unchecked.
        onSwiped.invoke(viewHolder.bindingAdapterPosition)
    }
}
