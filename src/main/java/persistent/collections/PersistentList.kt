/*
 * Declares an immutable list whose bulk appends return new lists, and a mutable builder whose
 * build yields one.
 */
package persistent.collections

public interface PersistentList<out E> : ReadOnlyList<E> {
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun builder(): PersistentListBuilder<@UnsafeVariance E>

    public interface PersistentListBuilder<E>: MutableList<E> {
        public fun build(): PersistentList<E>
    }
}
