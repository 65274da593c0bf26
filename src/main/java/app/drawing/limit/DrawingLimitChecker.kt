/*
 * Turns the repository's stream of drawings for one asset into a stream of booleans that says
 * whether the asset already holds at least MAX_TOOLS drawings. observeLimitReached wraps the
 * upstream flow in DrawingLimitFlow. Each time that flow is collected, it subscribes upstream with
 * a DrawingLimitCollector, which maps every emitted list through isLimitReached.
 */
package app.drawing.limit

import app.chart.annotation2.Annotation2
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawingLimitChecker(private val drawingToolsRepository: DrawingToolsRepository) {

    fun observeLimitReached(assetId: Int): Flow<Boolean> {
        return drawingToolsRepository.drawingsFor(assetId).limitReachedMap()
    }

    private fun Flow<List<Annotation2>>.limitReachedMap(): Flow<Boolean> {
        return DrawingLimitFlow(this, this@DrawingLimitChecker)
    }

    private fun isLimitReached(drawingTools: List<Annotation2>): Boolean {
        // A list of 19 drawings gives false and a list of 20 gives true, so the limit counts as
        // reached once the count equals MAX_TOOLS.
        return drawingTools.size >= MAX_TOOLS
    }

    private class DrawingLimitFlow(
        private val upstream: Flow<List<Annotation2>>,
        private val checker: DrawingLimitChecker,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(DrawingLimitCollector(collector, checker))
        }
    }

    private class DrawingLimitCollector(
        private val upstreamCollector: FlowCollector<Boolean>,
        private val checker: DrawingLimitChecker,
    ) : FlowCollector<List<Annotation2>> {
        override suspend fun emit(value: List<Annotation2>) {
            // Emits one boolean for each upstream list, with no filtering, so a run of lists below
            // the limit yields repeated false values.
            upstreamCollector.emit(checker.isLimitReached(value))
        }
    }

    companion object {
        private const val MAX_TOOLS = 20
    }
}
