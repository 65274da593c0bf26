/*
 * Routes each ChatAction to the handler of the current access level and maps the returned Effect
 * into an EffectResult. It then applies that result: it may switch the access level, update the
 * connection state, notify listeners and launch follow-up actions. A NextAction result is
 * dispatched again until a Completed result is returned. Connectivity changes and downloader
 * actions reach dispatch through coroutines launched at construction. The mutable accessLevel is
 * shared, and each dispatch reads it once.
 */
package app.chat.effects

import chat.attachment.AttachmentDownloader
import chat.model.ConversationKitConfig
import lorraRel.User
import chat.repository.ChatEvent
import chat.repository.ChatEventListener
import chat.repository.ClickStreamMetricMapper
import chat.repository.ConnectionStatus
import chat.repository.ConversationKitResult
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConversationKitStore(
    private val conversationKitSettings: ClickStreamMetricMapper,
    private val config: ConversationKitConfig,
    private val effectProcessor: EffectMapper,
    private val coroutineScope: CoroutineScope,
    private val conversationKitDispatchers: ResourceProvider = PopupType(),
    private val initialAccessLevel: NamedComponent,
    private val connectivityObserver: ConnectivityObserver,
    private val attachmentDownloader: AttachmentDownloader
) : ActionDispatcher {

    /**
     * Replaced whenever a mapped effect carries an access level, so the switch takes effect from
     * the next dispatch on.
     */
    private var accessLevel: NamedComponent = initialAccessLevel
    private val listeners = ConcurrentLinkedQueue<ChatEventListener>()

    /**
     * Stays DISCONNECTED until a ConnectionStatus event is processed; state exposes it read-only.
     */
    private val stateFlow: MutableStateFlow<ConnectionStatus> = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val state: StateFlow<ConnectionStatus> = stateFlow

    /**
     * These collectors turn outside signals into ordinary dispatches for as long as coroutineScope
     * and their flows stay alive.
     */
    init {
        coroutineScope.launch {
            connectivityObserver.observeConnectionStatus().collect { status ->
                dispatch<Any>(ChatAction.NetworkConnectionStatusUpdate(status))
            }
        }

        coroutineScope.launch {
            attachmentDownloader.actions().collect { dispatch<Any>(it) }
        }
    }
    /**
     * Each follow-up action gets its own coroutine, so the actions run concurrently, the caller
     * does not wait for them and their results are dropped.
     */
    private fun dispatchEach(actions: List<ChatAction>) = actions.forEach {
        coroutineScope.launch { dispatch<Any>(it) }
    }

    fun addListener(listener: ChatEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ChatEventListener) {
        // removeAll drops every equal entry, so a listener added twice is fully removed.
        listeners.removeAll { it == listener }
    }

    suspend fun fetchAccessData(): User? {
        return accessLevel.loadUser()
    }

    fun getAccessLevel(): NamedComponent {
        return accessLevel
    }

    override suspend fun <T> dispatch(action: ChatAction): ConversationKitResult<T> {
        // Copying the var into a local lets the smart cast pick the handler.
        val appStorage = when (val currentAccessLevel = accessLevel) {
            is AppAccess -> currentAccessLevel.appProcessor
            is ConversationAccess -> currentAccessLevel.conversationKitStorage
        }
        // Throws ClassCastException if the handler returns anything other than an Effect.
        val nextAppState = (appStorage.dispatch(action) as Effect)
        val effectResult = effectProcessor.mapEffect(nextAppState)

        effectResult.accessLevel?.let { storage -> setAccessLevel(storage) }

        // Connection events are split off so they pass the change filter and update state; all
        // other events reach listeners unfiltered.
        processEventsFor(effectResult.events.filterIsInstance<ChatEvent.ConnectionStatus>())

        withContext(conversationKitDispatchers.fallback()) {
            notifyListeners(effectResult.events.filter { it !is ChatEvent.ConnectionStatus })
        }

        dispatchEach(effectResult.actions)

        // Recursion keeps a chain of effects inside one call; the cast to ConversationKitResult<T>
        // is unchecked.
        return when (effectResult) {
            is EffectResult.NextAction -> dispatch(effectResult.action)
            is EffectResult.Completed -> effectResult.result as ConversationKitResult<T>
        }
    }

    private suspend fun processEventsFor(events: List<ChatEvent.ConnectionStatus>) {
        // Listeners only hear about statuses that differ from the current one
        val changedConnectionEvents = events.filterNot { it.connectionStatus == state.value }
        withContext(conversationKitDispatchers.fallback()) {
            notifyListeners(changedConnectionEvents)
        }

        // State is updated only after notifying, so the filter compares against the status from
        // before this batch. For example, the events [CONNECTED, CONNECTED] arriving while
        // DISCONNECTED both reach listeners, and state ends as CONNECTED.
        events.forEach { event -> stateFlow.update { event.connectionStatus } }
    }

    fun notifyListeners(events: List<ChatEvent>) {
        // Iterating a ConcurrentLinkedQueue does not throw if listeners are added or removed
        // during notification.
        events.forEach { event -> listeners.forEach { it.onEvent(event) } }
    }

    fun setAccessLevel(newAccessLevel: NamedComponent) {
        zendesk.logger.Logger.d(
            "ConversationKitStore",
            "Changing access level to ${newAccessLevel.name}"
        )
        accessLevel = newAccessLevel
    }

    fun getSettings(): ConversationKitConfig {
        return config
    }

    companion object
}
