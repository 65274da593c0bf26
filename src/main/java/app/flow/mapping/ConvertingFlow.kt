package app.flow.mapping

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences.Key
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value stored as JSON under [key], parsed to [type] for every preferences snapshot. Typed
 * form: `ConvertingFlow<LotteryInfo>(...)`; without type arguments the untyped function below is
 * chosen, a Flow<Any?>.
 */
class ConvertingFlow<T>(
    private val source: Flow<Preferences>,
    private val key: Key<String>,
    private val storage: BaseStorage,
    private val type: Type
) :
    Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        source.collect {
            // A missing key emits null instead of skipping, so collectors see one value per source
            // bundle.
            val value = it[key]?.let { str ->
                storage.gson.fromJson<T>(str, type)
            }
            collector.emit(value)
        }
    }
}

/** The untyped converting flow: each value as parsed, as Any?. */
fun ConvertingFlow(
    source: Flow<Preferences>,
    key: Key<String>,
    storage: BaseStorage,
    type: Type,
): Flow<Any?> = ConvertingFlow<Any>(source, key, storage, type)
