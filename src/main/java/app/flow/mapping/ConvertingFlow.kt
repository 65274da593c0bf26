package app.flow.mapping

import androidx.datastore.preferences.core.Preferences as Bundle2
import androidx.datastore.preferences.core.Preferences.Key as BundleKey
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConvertingFlow(
    private val source: Flow<Bundle2>,
    private val key: BundleKey<String>,
    private val storage: BaseStorage,
    private val type: Type
) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            // A missing key emits null instead of skipping, so collectors see one value per source
            // bundle.
            val value = it[key]?.let { str ->
                storage.gson.fromJson<Any>(str, type)
            }
            collector.emit(value)
        }
    }
}
