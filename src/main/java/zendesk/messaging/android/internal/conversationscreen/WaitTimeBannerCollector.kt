/*
 * Copies each emitted wait-time banner state into the view model's UI state.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import zendesk.ui.android.conversation.waittimebanner.WaitTimeState

internal class WaitTimeBannerCollector(
    private val viewModel: ConversationScreenViewModel
) : FlowCollector<WaitTimeState> {
    override suspend fun emit(value: WaitTimeState) {
        // update retries the copy until it succeeds, so concurrent changes to other UI state
        // fields are kept.
        viewModel.mutableUiState.update { uiState ->
            uiState.copy(waitTimeState = value)
        }
    }
}
