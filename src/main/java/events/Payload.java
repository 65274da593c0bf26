package events;

/**
 * The wrapper a {@link ListenerRegistrar} receives for an event of type T.
 * @param <T> The type of the event it carries.
 */
public final class Payload<T> {}
