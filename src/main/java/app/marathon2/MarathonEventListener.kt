/*
 * Collects marathon event data from a flow and starts the view model's countdown for each item
 * received, without reading the event's contents.
 */
package app.marathon2

import com.mimenex.trading.data.websockets.phoenix.response.MarathonEventData
import kotlinx.coroutines.flow.FlowCollector

class MarathonEventListener(
    private val viewModel: MarathonViewModel2
) : FlowCollector<MarathonEventData> {

    override suspend fun emit(value: MarathonEventData) {
        // Handle the data sent by marathonEventData
        onMarathonEvent(value)
    }

    suspend fun onMarathonEvent(data: MarathonEventData) {
        viewModel.startCountdown()
    }
}
