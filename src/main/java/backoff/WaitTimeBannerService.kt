package backoff

import chat.repository.ChatRepository
import chat.repository.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import lorraRel.ConversationDetails
import waittime.banner.ResponseTime
import zendesk.ui.android.conversation.waittimebanner.WaitTimeState

/**
 * Polls a conversation's queue details for the wait-time banner, waiting [backoffPolicy]'s delays between polls
 * (longer after failures), until an agent is assigned.
 */
internal class WaitTimeBannerService(
    private val conversationKit: ChatRepository,
    private val coroutineScope: CoroutineScope,
    private val backoffPolicy: BackoffPolicy,
) {
    fun waitTimeStates(conversationId: String): Flow<WaitTimeState> = flow {
        var failures = 0
        while (currentCoroutineContext().isActive) {
            when (val result = conversationKit.getConversationDetails(conversationId)) {
                is Result2.Success -> {
                    failures = 0
                    val state = result.value.toWaitTimeState()
                    emit(state)
                    if (state !is WaitTimeState.Queued) return@flow
                }
                is Result2.Failure -> failures++
            }
            delay(backoffPolicy.nextDelay(failures))
        }
    }

    /** Queued while the details give a queue position; the bounds come in minutes and the banner takes seconds. */
    private fun ConversationDetails.toWaitTimeState(): WaitTimeState {
        val position = queuePosition ?: return WaitTimeState.Assigned
        val lower = waitTimeLowerMinutes
        val upper = waitTimeUpperMinutes
        return WaitTimeState.Queued(
            shouldShowResponseTime = lower != null && upper != null,
            responseTime = ResponseTime((lower ?: 0L) * 60, (upper ?: 0L) * 60),
            shouldShowQueue = true,
            queuePosition = position,
            lowestQueuePosition = lowestQueuePosition ?: position,
        )
    }
}
