/*
 * Turns nine source flows into one LanterelToolbarState stream: on each emission the latest values
 * are cast by position and passed to buildStateFromFlags, and the result goes to the collector.
 */
package dallaRo

import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.stories.StoryPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.ui.event.LanterelToolbarState

class CombinedStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: LanteRelViewModel,
) : Flow<LanterelToolbarState> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<LanterelToolbarState>) {
        // combine waits until every flow has emitted at least once; a value that does not match
        // the type cast at its index makes that cast throw.
        combine(flows.toList()) {
            viewModel.buildStateFromFlags(
                it[0] as Boolean,
                it[1] as Boolean,
                it[2] as Boolean,
                it[3] as Boolean,
                it[4] as Boolean,
                it[5] as String,
                it[6] as Tournament?,
                it[7] as Boolean,
                it[8] as List<StoryPreview>,
            )
        }.collect(collector)
    }
}
