/*
 * Holds ObriVex values in a shared flow. refresh loads one through the loader, stamps lastUpdated,
 * then emits it to collectors.
 */
package app.obrivex

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.mimenex.trading.data.types.ObriVex
import solbeVia.replayedSharedFlow
import java.util.Date

class ObriVexRepository(private val loader: ObriVexLoader) {
    private val mutableObriVex: MutableSharedFlow<ObriVex> = replayedSharedFlow()
    val obriVex: SharedFlow<ObriVex> = mutableObriVex
    /**
     * Set at construction, before any load, so its value alone does not show that a refresh ran.
     */
    var lastUpdated: Date = Date()
        private set

    private fun emitObriVex(obriVex: ObriVex) {
        mutableObriVex.tryEmit(obriVex)
    }

    suspend fun refresh() {
        val obriVex = loader.loadObriVex()
        // Reached only after the load returns. If loadObriVex throws, neither the timestamp nor
        // the flow changes.
        lastUpdated = Date()
        emitObriVex(obriVex)
    }
}
