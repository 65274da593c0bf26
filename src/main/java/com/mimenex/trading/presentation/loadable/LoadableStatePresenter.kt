/*
 * Keeps a presenter's LoadState in a StateFlow that starts at LOADING and is exposed read-only as
 * state, while subclasses change it through markLoading, markData and markError. Jobs started with
 * launchApiLoadingJob get a handler that sets ERROR and reports ApiException, ServerErrorException
 * and RequestException, and rethrows any other exception.
 */
package com.mimenex.trading.presentation.loadable

import delegates.stateFlowDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import com.mimenex.trading.presentation.AsyncPresenter
import app.loadstate.LoadState
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import network.ServerErrorException
import reporting.ErrorReporter

abstract class LoadableStatePresenter<T>(coroutineScopeFactory: ScopeProvider) : AsyncPresenter<T>(coroutineScopeFactory) {
    // Known request failures switch to the error state; anything else is rethrown.
    private val exceptionHandler = createViewExceptionHandler {
        if(it is ApiException || it is ServerErrorException || it is RequestException) {
            markError()

            ErrorReporter.log(it)
        } else {
            // Other exceptions propagate out of the handler, so unexpected failures are not masked
            // as an ordinary error state.
            throw it
        }
    }

    private val mutableState: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.LOADING)
    val state: StateFlow<LoadState> = mutableState
    /**
     * stateFlowDelegate binds loadableState to mutableState, and the mark methods only assign it.
     */
    private var loadableState by stateFlowDelegate(mutableState)

    protected fun markError() {
        loadableState = LoadState.ERROR
    }

    protected fun markLoading() {
        loadableState = LoadState.LOADING
    }

    protected fun markData() {
        loadableState = LoadState.DATA
    }

    /**
     * Passes the caller's start mode and block, together with exceptionHandler above, to
     * launchLoadingJob.
     */
    protected fun launchApiLoadingJob(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job =
        launchLoadingJob(exceptionHandler, start, block)
}
