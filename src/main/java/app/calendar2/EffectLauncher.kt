/*
 * Wraps a scope block in StateTransformer and passes it to the store's effect function.
 */
package app.calendar2

import app.core.Store

class EffectLauncher(
    private val store: Store
) {

    suspend fun launch(block: CalendarDetailsScope.() -> Unit) {
        store.effect()(StateTransformer(block))
    }
}
