/*
 * Holds creation extras in a writable map, filled by copying the given map or another instance's
 * extras, where set adds or replaces values by key.
 */
package creation.extras

class MutableCreationExtras(initialExtras: Map<CreationExtras.Key<*>, Any?>) : CreationExtras() {

    @JvmOverloads
    constructor(initialExtras: CreationExtras = CreationExtras.Empty) : this(initialExtras.extras)

    init {
        extras.putAll(initialExtras)
    }

    override fun <T> get(key: Key<T>): T? {
        return extras[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }
}
