package com.mimenex.trading.presentation

import core.UnseenWhatsNewPostsUseCase
import java.util.LinkedList

abstract class Presenter<T> : UnseenWhatsNewPostsUseCase<T>() {

    private val pendingActions = LinkedList<(T) -> Unit>()

    override fun onViewAttached(view: T) {
        super.onViewAttached(view)
        // Deferred actions run in the order queued, then the queue is emptied.
        pendingActions.forEach { it.invoke(view) }
        pendingActions.clear()
    }

    /**
     * Runs now if a view is attached; otherwise it waits for the next onViewAttached.
     */
    protected fun whenViewAttached(action: T.() -> Unit) {
        val view = view
        if (view != null) {
            action.invoke(view)
        } else {
            pendingActions.add(action)
        }
    }
}
