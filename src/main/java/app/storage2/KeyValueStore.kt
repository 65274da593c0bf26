/*
 * Minimal contract for string-keyed storage: removal and `in` membership checks.
 */
package app.storage2

interface KeyValueStore {
	fun remove(key: String)
	operator fun contains(key: String): Boolean
}
