/*
 * Completion callback that unregisters its listener from the connection manager, whatever the
 * cause, including null.
 */
package app.network4

class CompletionHandler(
    private val manager: ConnectionManager,
    private val dealsUseCase: ContinuationSocketListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = onCompletion(cause)

    fun onCompletion(cause: Throwable?) {
        manager.removeListener(dealsUseCase)
    }
}
