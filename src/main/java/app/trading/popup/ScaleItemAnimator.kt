/*
 * Animates list rows with scale and fade: removed rows shrink to 80% while fading out, and added
 * rows start invisible at 150% and shrink to normal size while fading in. prepareAddState sets the
 * starting values that animateAddImpl animates from.
 */
package app.trading.popup

import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.recycler.animation.BaseItemAnimator

class ScaleItemAnimator : BaseItemAnimator() {

    init {
        // With change animations off, an updated item is redrawn in place rather than cross-faded.
        supportsChangeAnimations = false
        // Removal runs for 350 ms; additions keep the inherited addDuration.
        removeDuration = 350
    }

    companion object {
        const val MAX_PENDING_LIMIT = 8
    }

    /**
     * Each removal may be staggered by the base class's per-holder delay.
     */
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView

        view.animate()
            .alpha(0f)
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(removeDuration)
            .setInterpolator(DecelerateInterpolator())
            .setListener(RemoveListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView

        view.animate()
            .alpha(1f)
            .scaleX(1.00f)
            .scaleY(1.00f)
            .setDuration(addDuration)
            .setInterpolator(OvershootInterpolator())
            .setListener(AddListener(holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }

    /**
     * Any row that skips this step would animate from its current scale instead of 1.5.
     */
    override fun prepareAddState(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 0f
        holder.itemView.scaleX = 1.50f
        holder.itemView.scaleY = 1.50f
    }
}
