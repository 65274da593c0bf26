/*
 * A card that follows a downward drag, then either dismisses or springs back. Touches go through
 * dispatchTouchEvent to DragTouchListener, which calls back onDragStart, onDrag, onRelease or
 * onDismiss. Each onDrag passes finger x and downward distance through DismissableViewTransformer
 * and applies the resulting translation, rotation, corner and scale values. A short release
 * animates back to rest and reports onSnapBack. A release past dismissDistance only reports
 * onDismiss.
 */
package com.mimenex.trading.views.dismissable

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import animation.SpringAnimation
import com.google.android.material.card.MaterialCardView
import com.mimenex.trading.R
import com.mimenex.trading.views.dismissable.DragTouchListener.DragCallback
import contextutil.getDimensionPixelSize2
import app.ui.dismissable.DismissableViewTransformData
import app.ui.dismissable.DismissableViewTransformer
import app.ui.dismissable.GestureAction
import app.ui.dismissable.SwipeGestureDetector
import app.ui.setUniformScale

class DismissableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle), DragCallback {

    interface DismissListener {
        fun onDismiss()
        fun onDragStarted()
        fun onSnapBack()
    }

    private val screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
    private val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
    var listener: DismissListener? = null

    /**
     * A release past this drag distance dismisses the card. On a 2000 px tall screen it is 400 px.
     */
    private val dismissDistance = screenHeight / 5f
    private val cornerRadius =
        context.getDimensionPixelSize2(R.dimen.story_page_corner_radius)

    private val swipeGestureDetector = SwipeGestureDetector(context)
    private val dragCallback = DragTouchListener(this, dismissDistance)
    private val stateCalculator: DismissableViewTransformer =
        DismissableViewTransformer(screenWidth, dismissDistance)

    init {
        cardElevation = 0f
        radius = 0f
        setCardBackgroundColor(Color.TRANSPARENT)
    }

    private fun applyTransform(state: DismissableViewTransformData) {
        // The corner radius is the transformer's cornerFactor times the dimension value. init
        // starts it at 0.
        radius = state.cornerFactor * cornerRadius
        translationX = state.translationX
        translationY = state.translationY
        rotationX = state.rotationX
        rotationY = state.rotationY
        springAnimation.animateTo(state.scale)
    }

    private fun animateBack() {
        animate()
            .translationX(0f)
            .translationY(0f)
            .rotationX(0f)
            .rotationY(0f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
        springAnimation.animateTo(1F)
        // Animates the corner radius from its current value back to 0 in 200 ms, returning to the
        // square card set up in init.
        SpringAnimation(radius, 200, DecelerateInterpolator()) {
            radius = it
        }.animateTo(0F)
    }

    override fun onDrag(x: Float, distanceY: Float) {
        applyTransform(stateCalculator.transform(x, distanceY))
    }

    override fun onRelease() {
        animateBack()
        listener?.onSnapBack()
    }

    /**
     * Drives the uniform scale with an overshoot. It is initialised after the init block, so init
     * must not use it.
     */
    private val springAnimation = SpringAnimation(
        valueFrom = 1f, durationMillis = 400, interpolator = OvershootInterpolator(3f)
    ) {
        setUniformScale(it)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Compares the exact action value, so only a plain down or up is forwarded to the drag
        // listener before gesture detection.
        if (setOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).contains(event.action))
            dragCallback.onTouch(this, event)
        val action = swipeGestureDetector.onTouchEvent(event)
        return when (action) {
            // When the detector reports DOWN, the event goes to the drag listener and is consumed,
            // so the default dispatch to children is skipped.
            GestureAction.DOWN ->
                dragCallback.onTouch(this, event)

            else -> super.dispatchTouchEvent(event)
        }
    }

    override fun onDragStart() {
        listener?.onDragStarted()
    }

    /**
     * Only forwards the dismiss, and the card's transform is not reset here.
     */
    override fun onDismiss() {
        listener?.onDismiss()
    }

    companion object
}
