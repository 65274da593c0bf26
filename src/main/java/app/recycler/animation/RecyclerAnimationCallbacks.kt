package app.recycler.animation

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks for recycler view custom animation of add/remove item
 */
interface RecyclerAnimationCallbacks {

    /**
     * Animate item add
     */
    fun animateAdd(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)

    /**
     * Animate item remove
     */
    fun animateRemove(holder: RecyclerView.ViewHolder, listener: Animator.AnimatorListener)

    /**
     * Cancel view animation
     */
    fun cancelAnimation(holder: RecyclerView.ViewHolder)

    /**
     * Clear view after animation completion
     */
    fun clearAnimation(holder: RecyclerView.ViewHolder)
}
