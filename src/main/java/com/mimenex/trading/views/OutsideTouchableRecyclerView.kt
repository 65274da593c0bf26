/*
 * RecyclerView that intercepts any non-cancel touch landing on no child, such as a tap below the
 * last row of a short list. Returning true sends the rest of that gesture to the listener's
 * onTouchEvent, which ignores it. Each intercept check freezes the layout for outside touches, but
 * the setLayoutFrozen override undoes the freeze at once.
 */
package com.mimenex.trading.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class OutsideTouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(InterceptTouchListener())
    }

    // The layout is never left frozen: freezing is immediately undone.
    override fun setLayoutFrozen(frozen: Boolean) {
        // Super runs with the requested value first, so freezing still takes effect before it is
        // reverted.
        super.setLayoutFrozen(frozen)
        if (frozen) {
            super.setLayoutFrozen(false)
        }
    }

    private class InterceptTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent) : Boolean {
            // 3 is MotionEvent.ACTION_CANCEL
            if (3 == event.action) {
                return false
            }
            // findChildViewUnder returns null when the point hits no child view.
            val isOutside = recyclerView.findChildViewUnder(event.x, event.y) == null
            // This goes through the overridden setLayoutFrozen, so a true value is reverted
            // immediately.
            recyclerView.isLayoutFrozen = isOutside
            return isOutside
        }

        override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }
}
