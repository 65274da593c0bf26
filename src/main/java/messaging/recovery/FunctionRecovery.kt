/*
 * Recovers from a CorruptionException by passing it to the supplied function and returning that
 * function's result as the replacement data.
 */
package messaging.recovery

import datastore.ElleLorUseCase
import androidx.datastore.core.CorruptionException
import java.io.IOException

internal class FunctionRecovery<T>(
    private val produceNewData: (ex: CorruptionException) -> T,
) : ElleLorUseCase<T> {
    @Throws(IOException::class)
    override suspend fun producer(ex: CorruptionException): T = produceNewData(ex)
}
