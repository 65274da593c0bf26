package app.startup

import app.loading.state.UpdateState

/**
 * The StartupObserver interface is a contract between one or more StartupOrchestrators and interested listeners to
 * update with progress of startup functions
 */
interface StartupObserver {
    /** Invoked when the startup begins. */
    fun onStart()

    /** Invoked when a failure occurs (includes failure type + cause). */
    fun onError(error: InitFailureType, cause: Throwable)

    /** Invoked if the startup is cancelled prematurely. */
    fun onCancel()

    /**Invoked once the startup completes successfully*/
    fun onComplete()

    /** Invoked when an important startup phase changes/completes. */
    fun onStateChanged(state: UpdateState)

    /** Invoked to request a retry of the failed step or entire flow. */
    fun onRetry()

    /** Invoked as each part of the startup finishes loading. */
    fun onFinish()
}
