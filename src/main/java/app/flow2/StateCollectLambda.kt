/*
 * Wraps the block in a StateFilter and passes it to collector.
 */
package app.flow2

import store.Store

public suspend fun Store.collectStates(block: Function1<*, *>) {
    val filter = StateFilter( block )
    collector( filter )
}
