/*
 * A FrameLayout that turns press and release into ButtonState changes. Each assignment to
 * currentState goes through updateViewForState to one of three show functions. HOLDING animates
 * the progress indicator toward 10000 over holdDuration; if that run ends without its cancel
 * callback, the state becomes LOADING and the listener's onHoldConfirmed is called. A release
 * while HOLDING returns to NORMAL, which rewinds the progress to 0. The state is saved in a Bundle
 * and restored through the same setter, and setEnabled re-applies the current state.
 */
package com.mimenex.trading.views.components.buttons

import android.animation.IntEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.animation.DefaultIntAnimatedValue
import app.animation.IntAnimatedValue
import animation.animate
import bundleutil.bundleOf
import com.mimenex.trading.databinding.ViewProgressHoldableButtonBinding
import contextutil.layoutInflater
import app.lifecycle.RoundedDashStyleable
import ui.binding.ViewBindingReflector

/**
 * Button that fills a progress track while it is held and switches to the
 * loading state once the hold has completed.
 */

@SuppressLint("ClickableViewAccessibility")
class ProgressHoldableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Release or a cancelled gesture ends a hold only while HOLDING, so releasing during
         * LOADING leaves the button loading.
         */
        private val cancelActions = setOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)
    }

    private val binding = ViewBindingReflector(ViewProgressHoldableButtonBinding::class.java)
        .inflate(layoutInflater(this.context), this, true)

    /**
     * Cleared when the progress animation starts and set by its cancel callback, so onEnd can tell
     * a completed hold from an interrupted one.
     */
    private var isCancelled = false
    /**
     * Milliseconds the progress takes to fill; replaced from attribute index 2 when attrs are
     * given.
     */
    private var holdDuration = 1000

    private var onHoldListener: HoldListener? = null

    private var progressBackgroundColor = Color.BLACK
    private var onProgressBackgroundColor = Color.WHITE
    private var progressColor = Color.WHITE
    private var onProgressColor = Color.BLACK
    private var disabledColor = Color.BLACK

    /**
     * The first access is from updateViewForState in init, after readAttributes, so the starting
     * text color already reflects the styled colors.
     */
    private val colorAnimator by lazy {
        DefaultIntAnimatedValue(getTextColor(), 400, AccelerateInterpolator()) { binding.label.setTextColor(it) }
    }

    private val progressAnimator by lazy {
        // Each frame writes the value with the indicator's own animation off, because this
        // animator already interpolates.
        IntAnimatedValue(0, 1000, IntEvaluator(), AccelerateInterpolator()) { binding.progressIndicator.setProgressCompat(it, false) }
    }

    /**
     * Every assignment, even of the same state, reruns the view update, so setting HOLDING again
     * restarts the progress animation.
     */
    var currentState: ButtonState = ButtonState.NORMAL
        set(value) {
            field = value
            updateViewForState()
        }

    private fun updateViewForState() {
        when (currentState) {
            ButtonState.NORMAL -> showNormalState()
            ButtonState.HOLDING -> showHoldingState()
            ButtonState.LOADING -> showLoadingState()
        }
    }

    init {
        // Android also needs the view to have an id before its state is saved.
        setSaveEnabled(true)

        readAttributes(context, attrs, defStyleAttr, defStyleRes)
        // Applies NORMAL at once so the label, loading indicator and progress agree before the
        // first touch.
        updateViewForState()

        @SuppressLint("ClickableViewAccessibility")
        setOnTouchListener { _, event ->
            val input = when {
                // A disabled button still consumes every event, so touches do not pass to views
                // beneath it.
                !isEnabled -> return@setOnTouchListener true
                // ACTION_DOWN starts a hold from any state, including LOADING.
                event.action == MotionEvent.ACTION_DOWN -> ButtonState.HOLDING
                cancelActions.contains(event.action) && currentState == ButtonState.HOLDING -> ButtonState.NORMAL
                else -> null
            }

            if (input != null) {
                currentState = input
            }
            // Returning true on ACTION_DOWN is what lets the later UP or CANCEL of the gesture
            // reach this listener.
            return@setOnTouchListener true
        }
    }

    /**
     * With null attrs nothing runs, so the fields keep their defaults and the indicators keep the
     * colors from the layout.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                RoundedDashStyleable.ProgressHoldableButton,
                defStyleAttr,
                defStyleRes
            )
            try {
                // Indices follow the styleable's attribute order; missing text becomes an empty
                // label.
                setButtonText(array.getString(0) ?: "")
                holdDuration = array.getInt(2, 1000)
                setProgressBackgroundColor(array.getColor(5, Color.BLACK))
                setOnProgressBackgroundColor(array.getColor(3, Color.WHITE))
                setProgressColor(array.getColor(6, Color.WHITE))
                setOnProgressColor(array.getColor(4, Color.BLACK))
                setDisabledColor(array.getColor(1, Color.BLACK))
            } finally {
                array.recycle()
            }
        }
    }

    private fun startProgressAnimation() {
        // 10000 is the same full value that showLoadingState sets directly.
        progressAnimator.animate(
            10000,
            holdDuration.toLong(),
            interpolator = AccelerateInterpolator(),
            onCancel = {
                isCancelled = true
                onHoldListener?.onHoldCancelled()
            },
            onStart = {
                isCancelled = false
            },
            onEnd = {
                if (!isCancelled) {
                    // Only runs when no cancel happened in this run; if onCancel fired,
                    // isCancelled stays true and the hold is not confirmed.
                    currentState = ButtonState.LOADING
                    onHoldListener?.onHoldConfirmed()
                }
            }
        )
    }

    private fun showNormalState() {
        binding.label.isVisible = true
        binding.loadingIndicator.isGone = true

        // Enabled gives onProgressBackgroundColor, disabled gives disabledColor.
        colorAnimator.animate(getTextColor())
        resetProgress()
    }

    private fun showHoldingState() {
        binding.label.isVisible = true
        binding.loadingIndicator.isGone = true

        // The label fades to onProgressColor while the track fills behind it.
        colorAnimator.animate(onProgressColor)
        startProgressAnimation()
    }

    private fun showLoadingState() {
        binding.label.isInvisible = true
        binding.loadingIndicator.isVisible = true
        // Sets full progress without animation, so a button restored straight into LOADING still
        // shows a filled track.
        binding.progressIndicator.setProgressCompat(10000, false)
    }

    private fun resetProgress() {
        // Rewinds to 0 over 400 ms, slowing toward the end.
        progressAnimator.animate(0, 400, interpolator = DecelerateInterpolator())
    }

    private fun getTextColor() = when (isEnabled) {
        true -> onProgressBackgroundColor
        else -> disabledColor
    }

    private fun setButtonText(text: String) {
        binding.label.text = text
    }

    private fun setDisabledColor(color: Int) {
        disabledColor = color
    }

    private fun setOnProgressBackgroundColor(color: Int) {
        onProgressBackgroundColor = color
    }

    private fun setOnProgressColor(color: Int) {
        onProgressColor = color
        // The same color also tints the loading indicator shown in LOADING.
        binding.loadingIndicator.setIndicatorColor(color)
    }

    private fun setProgressBackgroundColor(color: Int) {
        progressBackgroundColor = color
        binding.progressIndicator.setTrackColor(color)
    }

    private fun setProgressColor(color: Int) {
        progressColor = color
        binding.progressIndicator.setIndicatorColor(color)
    }

    fun setOnHoldListener(listener: HoldListener?) {
        onHoldListener = listener
    }

    @Suppress("DEPRECATION")
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle written by onSaveInstanceState is unpacked; any other Parcelable goes
        // straight to the superclass.
        if (state is Bundle) {
            val sdkInt = Build.VERSION.SDK_INT
            // API 33 and later use the typed getter; older versions use the deprecated untyped
            // one.
            val superState = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("super_state", Parcelable::class.java)
            } else {
                state.getParcelable<Parcelable>("super_state")
            }
            super.onRestoreInstanceState(superState)
            val savedState = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable("current_state", ButtonState::class.java)
            } else {
                state.getSerializable("current_state") as? ButtonState
            }
            // Going through the setter re-applies the view, so a saved HOLDING restarts the
            // progress animation; a missing key throws IllegalStateException.
            currentState = checkNotNull(savedState) { "Missing arg current_state" }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The enum is Serializable, so it is stored under the key that onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(): Parcelable = bundleOf(
        "super_state" to super.onSaveInstanceState(),
        "current_state" to currentState
    )

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Re-applies the current state so the label color switches between the enabled and
        // disabled colors; in HOLDING this also restarts the progress.
        updateViewForState()
    }

    /**
     * Confirmed fires once a hold completes; cancelled fires from the progress animation's cancel
     * callback.
     */
    interface HoldListener {
        fun onHoldConfirmed()
        fun onHoldCancelled()
    }

    enum class ButtonState {
        NORMAL,
        HOLDING,
        LOADING
    }
}
