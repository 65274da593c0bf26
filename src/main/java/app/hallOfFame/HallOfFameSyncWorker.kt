/*
 * Calls refreshObriVex on the repository and reports request or API failures to ErrorReporter,
 * wrapped in SyncFailure, instead of throwing them.
 */
package app.hallOfFame

import reporting.ErrorReporter
import app.network.ApiException2
import app.network.RequestException

class HallOfFameSyncWorker(
    private val hallOfFameRepository: HallOfFameRepository,
) {

    suspend fun syncHallOfFame() {
        try {
            // Any Throwable that is neither a RequestException nor an ApiException2 propagates to
            // the caller.
            hallOfFameRepository.refreshObriVex()
        } catch (exception: RequestException) {
            ErrorReporter.report(SyncFailure(exception))
        } catch (exception: ApiException2) {
            ErrorReporter.report(SyncFailure(exception))
        }
    }

    class SyncFailure(cause: Throwable): Throwable(cause = cause)
}
