/*
 * Declares a suspending activation step and the entry points activators are keyed by.
 */
package bootstrap.activation

interface Activator {
    suspend fun activate()

    enum class EntryPoint {
        NATIVE_CASHIER
    }
}
