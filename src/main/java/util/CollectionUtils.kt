package util

/** Collection helpers for the Java modules. */
object CollectionUtils {

    /** A read-only set of [items] in the given order; equal items are kept once. */
    @JvmStatic
    fun <T> setOf(vararg items: T): Set<T> = linkedSetOf(*items)
}
