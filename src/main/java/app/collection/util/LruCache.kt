/*
 * Wraps an access-ordered LinkedHashMap, so get and put move a key to the end and entries()
 * iterates from least to most recently used.
 */
package app.collection.util

class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    private val map: LinkedHashMap<K, V>

    init {
        // Access order, so iteration goes from least to most recently used
        map = LinkedHashMap(initialCapacity, loadFactor, true)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }

    operator fun get(key: K): V? {
        return map.get(key)
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    /**
     * Returns the map's live entry view, not a copy.
     */
    fun entries(): Set<Map.Entry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
