package events;

/**
 * A handler that receives a {@link Payload} of type T.
 * @param <T> The type carried by the payload passed to the handler.
 */
public interface ListenerRegistrar<T> {
  /**
   * Receives the whole payload wrapper, not a bare value of type T.
   */
  void register(Payload<T> payload);
}
