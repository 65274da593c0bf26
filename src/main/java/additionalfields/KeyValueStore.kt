/*
 * Stores and retrieves string information under string identifiers.
 */
package additionalfields

interface KeyValueStore {

    fun put(id: String, info: String)

    fun get(id: String): String
}
