package com.mimenex.trading.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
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

    private var initialized = false
    private var viewLifecycle: Lifecycle? = null
    private var viewLifecycleObserver: DefaultLifecycleObserver? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        onCreate()
        onRestoreState(savedState)
    }

    /** The same as onCreate(savedState), for presenters that keep no state. */
    protected open fun onCreate() {}

    /** Runs at creation; savedState is null on a fresh open and holds the saved state after recreation. */
    protected open fun onRestoreState(savedState: Bundle?) {}

    /** Runs once, when the first view is attached. */
    protected open fun onInitialize() {}

    protected open fun onInit() {}

    override fun onViewCreated(view: T, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        onViewCreated(view)
    }

    protected open fun onViewCreated(view: T) {}

    override fun onViewAttached(view: T, isFirstCreation: Boolean) {
        if (!initialized) {
            initialized = true
            onInitialize()
            onInit()
        }
        super.onViewAttached(view, isFirstCreation)
        // The presenters name this step differently; each form runs once per attached view.
        attachView(view, isFirstCreation)
        onAttach(view, isFirstCreation)
        onAttachView(view, isFirstCreation)
        onBindView(view, isFirstCreation)
        onViewBound(view, isFirstCreation)
        onViewReady(view, isFirstCreation)
        observeViewLifecycle(view)
    }

    protected open fun attachView(view: T, isFirstCreation: Boolean) = attachView(view)
    protected open fun attachView(view: T) {}
    protected open fun onAttach(view: T, isFirstCreation: Boolean) = onAttach(view)
    protected open fun onAttach(view: T) {}
    protected open fun onAttachView(view: T, isFirstCreation: Boolean) = onAttachView(view)
    protected open fun onAttachView(view: T) {}
    protected open fun onBindView(view: T, isFirstCreation: Boolean) = onBindView(view)
    protected open fun onBindView(view: T) {}
    protected open fun onViewBound(view: T, isFirstCreation: Boolean) = onViewBound(view)
    protected open fun onViewBound(view: T) {}
    protected open fun onViewReady(view: T, isFirstCreation: Boolean) = onViewReady(view)
    protected open fun onViewReady(view: T) {}

    /** Runs each time the attached view starts (its lifecycle reaches STARTED). */
    protected open fun onViewStarted(view: T) = onViewStarted()
    protected open fun onViewStarted() {}
    protected open fun onStartView(view: T) {}
    protected open fun onStart() {}

    /** Runs each time the attached view resumes. */
    protected open fun onViewResumed(view: T) = onViewResumed()
    protected open fun onViewResumed() {}

    /** Runs each time the attached view stops. */
    protected open fun onStop() {}

    /** Runs when the view is dropped. */
    protected open fun onDetach() {}

    override fun onDestroyView() {
        viewLifecycleObserver?.let { viewLifecycle?.removeObserver(it) }
        viewLifecycleObserver = null
        viewLifecycle = null
        onDetach()
        super.onDestroyView()
    }

    // Fragments report through their view's lifecycle, activities through their own, plain views
    // through the lifecycle of the screen that holds them.
    private fun observeViewLifecycle(view: T) {
        val lifecycle = when (view) {
            is Fragment -> (view.viewLifecycleOwnerLiveData.value ?: view).lifecycle
            is LifecycleOwner -> view.lifecycle
            is View -> view.findViewTreeLifecycleOwner()?.lifecycle
            else -> null
        } ?: return
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onViewStarted(view)
                onStartView(view)
                onStart()
            }

            override fun onResume(owner: LifecycleOwner) = onViewResumed(view)

            override fun onStop(owner: LifecycleOwner) = onStop()
        }
        viewLifecycleObserver?.let { viewLifecycle?.removeObserver(it) }
        viewLifecycle = lifecycle
        viewLifecycleObserver = observer
        lifecycle.addObserver(observer)
    }

    /** The attached view; fails when none is attached. */
    protected fun requireView(): T = view ?: error("No view is attached to $this")

    /** Runs [action] on the attached view; does nothing when none is attached. */
    protected fun ifViewAvailable(action: T.() -> Unit) {
        view?.action()
    }
}
