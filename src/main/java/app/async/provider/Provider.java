package app.async.provider;

/**
 * 提供者
 * @param <T> 提供的內容
 */
public interface Provider<T> {
    /**
     * Returns the supplied value; nothing here promises caching or creation.
     */
    T get();
}
