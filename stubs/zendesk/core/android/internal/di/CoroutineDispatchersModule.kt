// Stand-in for the Zendesk SDK's dispatcher module (not served here): the coroutine dispatchers its DI hands out.
package zendesk.core.android.internal.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatchersModule {
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    /** Storage reads and writes run one at a time. */
    fun persistenceDispatcher(): CoroutineDispatcher = persistence

    private companion object {
        val persistence: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    }
}
