/*
 * Reveals a close view with a fade and a short downward slide. show makes the view visible at zero
 * alpha and one icon dimension above its resting place, then animates to full alpha and zero
 * offset over 300 ms. The animator field marks a run in progress, so repeated show calls do not
 * restart it, and the end action clears the field. showImmediately jumps to the final state, and
 * hide clears the field and removes the view from layout.
 */
package app.trading.history

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import app.contextutil.getDimension
import com.mimenex.trading.R

class CloseHintAnimator(private val closeView: View) {
    private var animator: ViewPropertyAnimatorCompat? = null

    private val translationOffset: Float = closeView.context.getDimension(R.dimen.icon_system_m)

    private fun createShowAnimation(): ViewPropertyAnimatorCompat {
        closeView.visibility = View.VISIBLE
        closeView.alpha = 0f
        // A negative offset starts the view above its resting position, so it slides down.
        closeView.translationY = -translationOffset
        return ViewCompat.animate(closeView)
            .alpha(1f)
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator(1.1f))
    }

    fun show() {
        if (animator == null) {
            animator = createShowAnimation()
                .withEndAction {
                    animator = null
                }
            animator?.start()
        }
    }

    fun showImmediately() {
        closeView.visibility = View.VISIBLE
        closeView.alpha = 1f
        closeView.translationY = 0f
    }

    fun hide() {
        animator = null
        closeView.visibility = View.GONE
    }

    companion object {
        const val SLIDE_HEIGHT = 8
    }
}
