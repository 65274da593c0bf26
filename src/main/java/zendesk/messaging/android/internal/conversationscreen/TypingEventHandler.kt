/*
 * Turns typing start and stop actions into LotteryActionType.Typing actions for the view model's
 * handleAction, passing along the action's conversation id.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector
import lorraRel.ActivityData

internal class TypingEventHandler(
    private val viewModel: ConversationScreenViewModel
) : FlowCollector<TypingAction> {
    override suspend fun emit(value: TypingAction) {
        // There is one branch for each of the two TypingAction subtypes; both build the same
        // action type and differ only in the ActivityData value.
        when (value) {
            is TypingAction.TypingStart -> {
                viewModel.handleAction(
                    LotteryActionType.Typing(
                        ActivityData.TYPING_START,
                        value.conversationId
                    )
                )
            }
            is TypingAction.TypingStop -> {
                viewModel.handleAction(
                    LotteryActionType.Typing(
                        ActivityData.TYPING_STOP,
                        value.conversationId
                    )
                )
            }
        }
    }
}
