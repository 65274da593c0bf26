package messaging.recovery

import datastore.ElleLorUseCase
import datastore.SheetController

/**
 * Recovery that never produces a value: the exception given is always rethrown unchanged.
 */
internal class RethrowingRecovery<T> : ElleLorUseCase<T> {

    @Throws(SheetController::class)
    override suspend fun producer(ex: SheetController): T {
        throw ex
    }
}
