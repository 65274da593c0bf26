/*
 * Turns a touch stream into drag callbacks. Down starts a drag and each move reports x and
 * downward distance. Up or cancel ends the drag with onDismiss past distanceYLimit, or with
 * onRelease otherwise.
 */
package com.mimenex.trading.views.dismissable

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    private val listener: DragCallback,
    private val distanceYLimit: Float,
) : View.OnTouchListener {
    private var startY = 0f
    private var dragging = false
    private var dragDistance = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> handleDown(event)
            MotionEvent.ACTION_MOVE -> handleMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handleUp()
            else -> false
        }
    }

    private fun handleMove(event: MotionEvent): Boolean {
        if (dragging) {
            // rawY is in screen coordinates, so the view's own translation does not feed back into
            // the distance.
            dragDistance = event.rawY - startY
            // Upward drags are reported as 0, but the raw, possibly negative, value is kept for
            // the dismiss check.
            listener.onDrag(event.rawX, dragDistance.coerceAtLeast(0f))
            return true
        }
        return true
    }

    private fun handleUp(): Boolean {
        if (dragging) {
            dragging = false
            // For example, startY 300 and a last rawY of 750 give 450. That is past a 400 limit,
            // so the drag dismisses.
            if (dragDistance > distanceYLimit) {
                listener.onDismiss()
            } else {
                listener.onRelease()
            }
            return true
        }
        return true
    }

    private fun handleDown(event: MotionEvent): Boolean {
        dragging = true
        startY = event.rawY
        listener.onDragStart()
        return true
    }

    companion object

    interface DragCallback {
        fun onDrag(x: Float, distanceY: Float)
        fun onRelease()
        fun onDragStart()
        fun onDismiss()
    }
}
