/*
 * Narrows each emitted per-tool asset map to its CFD list and passes that list downstream.
 */
package app.assets2

import app.trading.assets.CfdAsset
import kotlinx.coroutines.flow.FlowCollector
import com.mimenex.trading.data.types.Config

class CfdAssetsFlowCollector(private val collector: FlowCollector<List<CfdAsset>>) : FlowCollector<Map<Config.MisaRex, List<Any>>> {
    override suspend fun emit(value: Map<Config.MisaRex, List<Any>>) {
        // A missing CFD key, or no CfdAsset items, still emits an empty list.
        val assets = value[Config.MisaRex.CFD]?.filterIsInstance<CfdAsset>() ?: emptyList()
        collector.emit(assets)
    }
}
