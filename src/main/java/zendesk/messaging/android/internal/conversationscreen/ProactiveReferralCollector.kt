/*
 * Reacts to proactive referral events on the conversation screen; only a Referral changes
 * anything, and only when the view model's state allows it.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector
import app.conversation.repository.ProactiveReferralEvent

internal class ProactiveReferralCollector(
    private val viewModel: ConversationScreenViewModel
) : FlowCollector<ProactiveReferralEvent> {
    override suspend fun emit(value: ProactiveReferralEvent) {
        when (value) {
            is ProactiveReferralEvent.Referral -> {
                // Acts only when unreadCount is set and isClosed() returns false; otherwise the
                // referral is ignored and no flag is stored.
                if (viewModel.unreadCount != null && !viewModel.isClosed()) {
                    viewModel.setActive(true)
                    // The flag is stored before onProactiveReferralHandled runs.
                    viewModel.preferencesStorage.put(
                        "HAS_SENT_PROACTIVE_REFERRAL_DATA",
                        true
                    )
                    viewModel.onProactiveReferralHandled()
                }
            }
            // A visit only refreshes the conversations; the screen has nothing to do for it.
            is ProactiveReferralEvent.Visit -> Unit
        }
    }
}
