/*
 * Tracks at most one conversation in a typing state and reports the changes as TypingAction values
 * on a shared flow. onTyping emits a start only when the conversation differs from the tracked
 * one, and on every call it restarts a 10-second timer. stopTyping can be reached from that timer,
 * from the app's ON_STOP, or from a visible-conversation change. It emits a stop only if a
 * conversation is tracked, then clears it.
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.Lifecycle
import app.attachments.VisibleScreenTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver

/**
 * Turns the person's typing in a conversation into typing start and stop actions: a start at the first key, a stop
 * after [TYPING_TIMEOUT_MS] without one, when the app goes to the background or when the conversation leaves the
 * screen.
 */
internal class TypingEvents(
    processLifecycleEventObserver: ProcessLifecycleEventObserver,
    lifecycleScope: CoroutineScope,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val sdkCoroutineScope: CoroutineScope,
) {
    /**
     * tryEmit never suspends. The 16 spare slots let actions queue for a slow collector; once they
     * are full, tryEmit returns false and the action is dropped.
     */
    private val mutableActions = MutableSharedFlow<TypingAction>(extraBufferCapacity = 16)
    val actions: SharedFlow<TypingAction> = mutableActions.asSharedFlow()

    private var typingConversationId: String? = null
    private var stopJob: Job? = null

    init {
        lifecycleScope.launch {
            processLifecycleEventObserver.processLifecycleEvents().collect { event ->
                if (event == Lifecycle.Event.ON_STOP) stopTyping()
            }
        }
        lifecycleScope.launch {
            // Any change to a different id, including null when no conversation is shown, ends
            // typing. Typing in "a" while the screen moves to "b" emits a stop for "a".
            visibleScreenTracker.visibleConversationId.collect { visibleId ->
                if (visibleId != typingConversationId) stopTyping()
            }
        }
    }

    fun onTyping(conversationId: String) {
        // Calling onTyping("a") twice emits one start, and only the timer is restarted. Switching
        // to "b" emits a stop for "a" and then a start for "b".
        if (typingConversationId != conversationId) {
            stopTyping()
            typingConversationId = conversationId
            mutableActions.tryEmit(TypingAction.TypingStart(conversationId))
        }
        stopJob?.cancel()
        stopJob = sdkCoroutineScope.launch {
            delay(TYPING_TIMEOUT_MS)
            stopTyping()
        }
    }

    fun stopTyping() {
        stopJob?.cancel()
        stopJob = null
        // Emits nothing when no conversation is typing, so repeated calls are harmless.
        typingConversationId?.let { mutableActions.tryEmit(TypingAction.TypingStop(it)) }
        typingConversationId = null
    }

    private companion object {
        const val TYPING_TIMEOUT_MS = 10_000L
    }
}
