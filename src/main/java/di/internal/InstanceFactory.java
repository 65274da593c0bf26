/*
 * Wraps one existing object as a Factory whose get returns that same object each time; of rejects
 * null via Preconditions.checkNotNull, throwing NullPointerException with a message.
 */
package di.internal;

public final class InstanceFactory<T> implements  Factory<T> {
    private static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> Factory<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
