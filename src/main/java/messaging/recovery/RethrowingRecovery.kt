/*
 * Never recovers: producer rethrows the given CorruptionException, so the failure reaches the
 * caller unchanged.
 */
package messaging.recovery

import datastore.ElleLorUseCase
import androidx.datastore.core.CorruptionException

internal class RethrowingRecovery<T> : ElleLorUseCase<T> {

    @Throws(CorruptionException::class)
    override suspend fun producer(ex: CorruptionException): T {
        throw ex
    }
}
