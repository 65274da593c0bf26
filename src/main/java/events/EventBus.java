package events;

import java.util.concurrent.Executor;

/**
 * Adds and removes handlers for values of a given type.
 */
public interface EventBus {

  /**
   * Subscribes a handler for the given eventType.
   * @param eventType         The type being listened for.
   * @param listenerRegistrar The handler to subscribe.
   * @param <T>               The type being listened for.
   */
  <T> void subscribe(Class<T> eventType, ListenerRegistrar<? super T> listenerRegistrar);

  /**
   * Unsubscribes a handler for the given eventType.
   * @param eventType         The type being listened for.
   * @param listenerRegistrar The handler to unsubscribe.
   * @param <T>               The type being listened for.
   */
  <T> void unsubscribe(Class<T> eventType, ListenerRegistrar<? super T> listenerRegistrar);

  /**
   * Subscribes a handler for the given eventType.
   * @param eventType         The type being listened for.
   * @param executor          The executor used for the handler.
   * @param listenerRegistrar The handler to subscribe.
   * @param <T>               The type being listened for.
   */
  <T> void subscribe(Class<T> eventType, Executor executor, ListenerRegistrar<? super T> listenerRegistrar);
}
