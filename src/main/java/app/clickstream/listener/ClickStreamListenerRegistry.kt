package app.clickstream.listener

import app.chat.events.ChatEvent
import app.chat.events.ChatEventListener
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Thread-safe registry of [ChatEventListener] instances.
 *
 * Listeners can be added and removed from any thread; events are delivered to all
 * registered listeners on [mainDispatcher].
 *
 * @param mainDispatcher Dispatcher on which listeners are notified.
 */
class ClickStreamListenerRegistry(
    private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Thread-safe collection of registered listeners
     */
    private val listeners = ConcurrentLinkedQueue<ChatEventListener>()

    /**
     * Registers a ChatEventListener to receive events.
     *
     * @param listener The ChatEventListener to register for event notifications.
     * If the listener is already registered, this method has no effect.
     */
    fun addListener(listener: ChatEventListener) {
        // Duplicates are detected with equals through a linear scan of the queue.
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * Unregisters a ChatEventListener from receiving event notifications.
     * Safe to call from any thread including background threads.
     *
     * @param listener The ChatEventListener to remove from event notifications.
     * If the listener is not currently registered, this method has no effect.
     */
    fun removeListener(listener: ChatEventListener) {
        // Removes one equal element, if any.
        listeners.remove(listener)
    }

    /**
     * Notifies all registered listeners of a chat event.
     *
     * Switches to the main dispatcher and forwards the event to all registered listeners.
     *
     * @param event The chat event to deliver.
     */
    suspend fun notifyListeners(event: ChatEvent) {
        // Suspends the caller until every listener has returned.
        withContext(mainDispatcher) {
            // Iteration is weakly consistent. Listeners added or removed during delivery may or
            // may not be notified, and no ConcurrentModificationException is thrown.
            for (listener in listeners) {
                // An exception from one listener stops delivery to the rest and propagates to the
                // caller.
                listener.onEvent(event)
            }
        }
    }
}
