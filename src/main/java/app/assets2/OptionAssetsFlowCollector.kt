/*
 * Narrows each emitted per-tool asset map to the OPTION list, keeping only BinAsset items.
 */
package app.assets2

import app.trading.assets.BinAsset
import kotlinx.coroutines.flow.FlowCollector
import com.mimenex.trading.data.types.Config

class OptionAssetsFlowCollector(private val collector: FlowCollector<List<BinAsset>>) : FlowCollector<Map<Config.MisaRex, List<Any>>> {
    override suspend fun emit(value: Map<Config.MisaRex, List<Any>>) {
        // Other item types are dropped; a missing OPTION key still emits an empty list.
        val assets = value[Config.MisaRex.OPTION]?.filterIsInstance<BinAsset>() ?: emptyList()
        collector.emit(assets)
    }
}
