/*
 * Narrows each emitted per-tool asset map to its DRT list, keeping any Asset subtype.
 */
package app.assets2

import app.trading.assets.Asset
import kotlinx.coroutines.flow.FlowCollector
import com.mimenex.trading.data.types.Config

class DrtAssetsFlowCollector(private val collector: FlowCollector<List<Asset>>) : FlowCollector<Map<Config.MisaRex, List<Any>>> {
    override suspend fun emit(value: Map<Config.MisaRex, List<Any>>) {
        // A missing DRT key still emits an empty list, one output per map.
        val assets = value[Config.MisaRex.DRT]?.filterIsInstance<Asset>() ?: emptyList()
        collector.emit(assets)
    }
}
