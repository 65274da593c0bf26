package com.mimenex.trading.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import app.mvp.ScopeProvider
import androidx.fragment.app.Fragment
import com.nucleus.view.NucleusFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Presenter base class to handle all corroutine stuff in a convenient way.
 */
abstract class AsyncPresenter<T>(coroutineScopeFactory: ScopeProvider) : Presenter<T>() {
    private val presenterScope: CoroutineScope = coroutineScopeFactory.scope()
    private val viewScope: CoroutineScope = coroutineScopeFactory.scope()

    override fun onDestroy() {
        // CoroutineScope.cancel throws IllegalStateException when the scope has no Job, unlike the
        // context cancel used in onDestroyView.
        presenterScope.cancel()
        viewScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        cancelPresenterScope()
        cancelViewScope()
        super.onDestroyView()
    }

    private fun cancelPresenterScope() {
        // This cancels the context's Job itself, not just its children, so later launchJob
        // coroutines are cancelled at once. It does nothing if the context has no Job.
        presenterScope.coroutineContext.cancel()
    }

    private fun cancelViewScope() {
        // For a fragment, view jobs are cancelled only when its view is destroyed and it is being
        // removed. Otherwise they keep running past onDestroyView.
        if (isViewAlive()) {
            viewScope.coroutineContext.cancel()
        }
    }

    private fun launchInScope(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context, start, block)
    }

    private fun createExceptionHandler(
        scope: CoroutineScope,
        block: suspend (Throwable) -> Unit
    ): CoroutineExceptionHandler {
        // The handler block runs as a new coroutine in the given scope, so it does not run once
        // that scope is cancelled.
        return CoroutineExceptionHandler { _, exception ->
            scope.launch { block(exception) }
        }
    }

    /**
     * The same as launch method from coroutines. It should receive all arguments as coroutinebuilder
     *
     * @param context the [CoroutineContext] to use
     * @param start the [CoroutineStart]
     * @param block the coroutine code
     */
    protected fun launchLoadingJob(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchInScope(viewScope, context, start, block)

    /**
     * Returns an CoroutineExceptionHandler, which should be used if the one wants to catch all throwables and propagate to the
     * view scope
     * @param block the coroutine code to handle exception
     */
    protected fun createViewExceptionHandler(block: suspend (Throwable) -> Unit) =
        createExceptionHandler(viewScope, block)
    /**
     * The same as launchLoadingJob, but allow us to have different context scoped.
     *
     * @param context the [CoroutineContext] to use
     * @param start the [CoroutineStart]
     * @param block the coroutine code
     */
    protected fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchJob(context, start, block)

    protected fun launchJob(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchInScope(presenterScope, context, start, block)

    /**
     * Returns an CoroutineExceptionHandler, which should be used if the one wants to catch all
     * throwables and propagate to the presenter scope. Keep in mind that this strategy may leak your view
     * @param block the coroutine code to handle exception
     */
    protected fun createPresenterExceptionHandler(block: suspend (Throwable) -> Unit) =
        createExceptionHandler(presenterScope, block)

    // True for views that are not fragments, or for a fragment whose view is destroyed and which is being removed.
    protected fun isViewAlive(): Boolean =
        view.let { targetView ->
            if (targetView is NucleusFragment<*>) {
                targetView.isDestroyedView && (targetView as Fragment).isRemoving
            } else {
                true
            }
        }

    /** The same as [launchLoadingJob]: the job runs in the view scope. */
    protected fun launchInViewScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchLoadingJob(context, start, block)

    /** The same as [launchJob]: the job runs in the presenter scope. */
    protected fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchJob(context, start, block)
}
