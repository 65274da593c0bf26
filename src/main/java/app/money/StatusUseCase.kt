/*
 * Supplies the IO and Main dispatchers as contexts, overridable by subclasses.
 */
package app.money

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class StatusUseCase {
    open fun ioContext(): CoroutineContext = Dispatchers.IO
    open fun mainContext(): CoroutineContext = Dispatchers.Main
}
