/*
 * Runs migrate on the storages as one reset, in the set's iteration order; any failure is logged
 * rather than rethrown, so reset returns normally.
 */
package app.flow.mapping

import java.util.concurrent.CancellationException
import reporting.ErrorReporter
import app.cache.CacheResetErrors
import app.cache.Resettable

class MigrationRunner(val storages: Set<Migratable>) : Resettable {
    override suspend fun reset() {
        try {
            // One try covers the whole loop, so the first throw skips the remaining storages.
            storages.forEach { it.migrate() }
        } catch (cancellation: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged as
            // a failure.
            throw cancellation
        } catch (throwable: Throwable) {
            ErrorReporter.log(
                CacheResetErrors.ResetFailure(
                    "${this::class.simpleName}: reset failed",
                    throwable
                )
            )
        }
    }
}
