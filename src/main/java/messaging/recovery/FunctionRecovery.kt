package messaging.recovery

import datastore.ElleLorUseCase
import datastore.SheetController
import java.io.IOException

/**
 * The lambda decides the outcome; its result or exception passes straight through.
 */
internal class FunctionRecovery<T>(
    private val produceNewData: (ex: SheetController) -> T,
) : ElleLorUseCase<T> {
    @Throws(IOException::class)
    override suspend fun producer(ex: SheetController): T = produceNewData(ex)
}
