/*
 * Turns each upstream map into its entry under key, emitting null when the map is null or lacks
 * that key.
 */
package app.flow.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapValueFlow(private val source: Flow<Any?>, private val key: String) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // A non-null value that isn't a Map throws ClassCastException, ending collection.
                val map = value as Map<*, *>?
                val valueForKey = map?.get(key)

                collector.emit(valueForKey)
            }

        })
    }
}
