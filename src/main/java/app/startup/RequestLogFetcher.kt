/*
 * Declares a suspending log fetch whose result is either NoOperation or a Pending result.
 */
package app.startup

interface RequestLogFetcher {
    suspend fun fetchLogs(): FetchResult

    sealed class FetchResult {
        data object NoOperation : FetchResult()

        class Pending protected constructor() : FetchResult() {
            fun isReady(): Boolean = throw NullPointerException()
        }
    }
}
