package creation.extras

abstract class CreationExtras {

    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns value for the given [key] or `null`.
     *
     * @param [key] to return corresponded value
     * @return The value of this key or `null` if no such key in the map.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        // Empty returns null for every key and never reads its map.
        override fun <T> get(key: Key<T>): T? = null
    }

    override fun equals(other: Any?): Boolean {
        // Only the extras maps are compared, so Empty equals any other instance whose map is
        // empty.
        return other is CreationExtras && extras == other.extras
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    /**
     * Key for the [CreationExtras]
     *
     * @param [T] type of the element stored in [CreationExtras] associated with this [Key]
     */
    interface Key<T>

    companion object
}
