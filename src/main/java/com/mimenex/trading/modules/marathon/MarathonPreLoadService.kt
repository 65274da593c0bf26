/*
 * Ties marathon preloading to the trading lifecycle: each resume launches a preload coroutine in
 * the injected scope, and each pause cancels every child job of that scope. Failures of known
 * network and API types are reported twice, raw and wrapped in PreLoadFailure, instead of
 * crashing. Other exceptions are rethrown.
 */
package com.mimenex.trading.modules.marathon

import app.network.RequestException
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import network.ApiException
import network.NetworkException
import reporting.ErrorReporter

internal class MarathonPreLoadService(
    private val scope: CoroutineScope,
    private val marathonPreLoader: MarathonPreLoader
) : TradingLifecycleObserver {
    private val exceptionHandler = PreLoadExceptionHandler()

    override fun onPause() {
        // Cancels all children of the shared scope, not only preload jobs, so a preload still
        // waiting for a non-free status stops on pause.
        scope.coroutineContext.cancelChildren()
    }

    override fun onResume() {
        scope.launch(exceptionHandler) {
            marathonPreLoader.preloadOnce()
        }
    }

    private class PreLoadExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Known API failures are reported; anything else is rethrown.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is ApiException,
                is RequestException,
                is NetworkException -> {
                    ErrorReporter.report(exception)
                    ErrorReporter.report(
                        PreLoadFailure(exception)
                    )
                }

                else -> throw exception
            }
        }
    }

    /**
     * Wraps the cause so the second report marks the failure as coming from preloading.
     */
    class PreLoadFailure(cause: Throwable) : Throwable(cause)
}
