package app.money

import CoroutineModels.DispatcherProvider
import CoroutineModels.ExecutionContext

/**
 * Both contexts are open, so a subclass can replace either one.
 */
open class StatusUseCase {
    open fun ioContext(): ExecutionContext = DispatcherProvider.ioContext()
    open fun mainContext(): ExecutionContext = DispatcherProvider.mainContext()
}
