/*
 * A FlowCollector that reports itself enabled and whose shutdown does nothing.
 */
package app.cache.entry

internal class NoOpCache : FlowCollector {
    override val isEnabled: Boolean
        get() = true
    override fun shutdown() {}
}
