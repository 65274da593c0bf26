/*
 * RecyclerView reports each add, remove and move through animateAdd, animateRemove and
 * animateMove, which only queue the holder. runPendingAnimations then starts removals, moves and
 * additions in that order, moving each holder from its pending list to a running list. isRunning
 * is true while any of the six lists holds a holder. Each end path takes its holder out and calls
 * dispatchAnimationsFinished once every list is empty. endAnimation and endAnimations cut
 * animations short, reset views and report pending holders finished.
 */
package app.recycler.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.math.abs

/**
 * Item animator base for lists whose added and removed rows run their own view animation: a subclass
 * starts it in [animateAddImpl] / [animateRemoveImpl] with [AddListener] / [RemoveListener] (which
 * report the end to the RecyclerView) and sets the start look of a new row in [prepareAddState].
 * Moves slide rows to their new place; changes are not animated (rows are rebound in place).
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {

    /**
     * A queued move holds the holder, its start position (which already includes any leftover
     * translation) and its target position.
     */
    private class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    /**
     * These three lists hold holders queued by the animate calls since the last
     * runPendingAnimations; that method clears them.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()

    /**
     * These three lists hold holders whose animation has started and not yet ended; each end
     * listener removes its holder and checks whether all lists are empty.
     */
    private val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val moveAnimations = ArrayList<RecyclerView.ViewHolder>()

    /**
     * The removal is only taken out of removeAnimations by RemoveListener.onAnimationEnd, so an
     * implementation that does not use that listener leaves the animator reporting itself running.
     */
    protected abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    /**
     * The addition is only taken out of addAnimations by AddListener.onAnimationEnd, so the
     * subclass must start the add animation with that listener on the view.
     */
    protected abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    /** The look a new row has before its add animation starts. */
    protected open fun prepareAddState(holder: RecyclerView.ViewHolder) {}

    /** Rows further down start later: a quarter of the duration per position. */
    protected fun getRemoveDelay(holder: RecyclerView.ViewHolder): Long =
        abs(holder.oldPosition * removeDuration / 4)

    /**
     * New rows are staggered by adapter position. For example, with an addDuration of 120 ms the
     * row at position 3 waits 3 * 120 / 4 = 90 ms.
     */
    protected fun getAddDelay(holder: RecyclerView.ViewHolder): Long =
        abs(holder.bindingAdapterPosition * addDuration / 4)

    /**
     * Any animation still on the holder is ended first so a reused view does not keep an old one;
     * the removal then waits for runPendingAnimations.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // The start look is set now, before the next frame is drawn, so the new row is never drawn
        // in its final look before its animation begins.
        prepareAddState(holder)
        pendingAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The start is read before endAnimation runs, because endAnimation resets the translation.
        // This way a row interrupted mid-move continues from where it is drawn.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With no distance to travel, the move is reported finished at once, and false tells
        // RecyclerView that no runPendingAnimations call is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view already sits at its new layout place, and the negative delta draws it back at
        // its old place. For example, a move from y 100 to y 300 gives a translationY of -200,
        // which is then animated to 0.
        view.translationX = -deltaX.toFloat()
        view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int,
    ): Boolean {
        // The old holder is reported finished at once, and a different new holder is reported
        // separately. Returning false means nothing waits in the pending lists.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
        return false
    }

    /**
     * Each pending list is copied and cleared first, so an animate call made while these start is
     * queued for the next run instead of changing a list that is being iterated.
     */
    override fun runPendingAnimations() {
        val removals = ArrayList(pendingRemovals).also { pendingRemovals.clear() }
        val moves = ArrayList(pendingMoves).also { pendingMoves.clear() }
        val additions = ArrayList(pendingAdditions).also { pendingAdditions.clear() }
        // Each holder goes into its running list before the subclass starts it, so isRunning stays
        // true until its listener ends it.
        removals.forEach { removeAnimations.add(it); animateRemoveImpl(it) }
        moves.forEach { animateMoveImpl(it) }
        additions.forEach { addAnimations.add(it); animateAddImpl(it) }
    }

    private fun animateMoveImpl(move: MoveInfo) {
        val holder = move.holder
        moveAnimations.add(holder)
        holder.itemView.animate()
            .translationX(0f)
            .translationY(0f)
            .setDuration(moveDuration)
            .setStartDelay(0)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = dispatchMoveStarting(holder)

                // A cancelled move puts the view back at its layout place.
                override fun onAnimationCancel(animation: Animator) = resetView(holder.itemView)

                override fun onAnimationEnd(animation: Animator) {
                    // The listener is cleared so that a later animation on the same view does not
                    // call back into this finished move.
                    holder.itemView.animate().setListener(null)
                    dispatchMoveFinished(holder)
                    moveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            })
            .start()
    }

    /**
     * After cancelling the view's animation, any pending entry for the holder is settled: its view
     * is reset and that kind of animation is reported finished, so RecyclerView is never left
     * waiting on a queued animation that will not run.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        pendingMoves.removeAll { move ->
            (move.holder === item).also { if (it) { resetView(item.itemView); dispatchMoveFinished(item) } }
        }
        if (pendingRemovals.remove(item)) {
            resetView(item.itemView)
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            resetView(item.itemView)
            dispatchAddFinished(item)
        }
        // The whole animator is reported finished if this left every list empty.
        dispatchFinishedWhenDone()
    }

    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() || pendingAdditions.isNotEmpty() || pendingMoves.isNotEmpty() ||
            removeAnimations.isNotEmpty() || addAnimations.isNotEmpty() || moveAnimations.isNotEmpty()

    /**
     * The lists are copied because endAnimation removes from the very lists being iterated.
     */
    override fun endAnimations() {
        ArrayList(pendingMoves).forEach { endAnimation(it.holder) }
        ArrayList(pendingRemovals).forEach { endAnimation(it) }
        ArrayList(pendingAdditions).forEach { endAnimation(it) }
        (removeAnimations + addAnimations + moveAnimations).forEach { it.itemView.animate().cancel() }
        dispatchAnimationsFinished()
    }

    private fun dispatchFinishedWhenDone() {
        if (!isRunning()) dispatchAnimationsFinished()
    }

    /**
     * Restores the alpha, scale and translation that the animations change, so a view starts from
     * its plain look when it is reused.
     */
    private fun resetView(view: View) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
    }

    /** Reports the end of a row's remove animation and restores the view for reuse. */
    inner class RemoveListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) = dispatchRemoveStarting(holder)

        override fun onAnimationCancel(animation: Animator) = resetView(holder.itemView)

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            // A removed row's view is reset before it is reported finished, because the report can
            // hand the view back for reuse.
            resetView(holder.itemView)
            dispatchRemoveFinished(holder)
            removeAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /** Reports the end of a row's add animation. */
    inner class AddListener(private val holder: RecyclerView.ViewHolder) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) = dispatchAddStarting(holder)

        override fun onAnimationCancel(animation: Animator) = resetView(holder.itemView)

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            dispatchAddFinished(holder)
            addAnimations.remove(holder)
            dispatchFinishedWhenDone()
        }
    }
}
