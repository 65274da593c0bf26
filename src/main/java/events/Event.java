package events;

/**
 * A marker interface.
 */
public interface Event {}
