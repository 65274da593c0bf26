package app.flow.mapping

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * The edit step that stores [value] as JSON text under [key] (the form [ConvertingFlow] parses
 * back); a null value is stored as the JSON `null`, which reads back as null. Passed to
 * `DataStore.edit`. The optional last argument is unused (it held the coroutine continuation in the
 * compiled form some stores were written against).
 */
class SaveValueLambda(
    private val key: Preferences.Key<String>,
    private val storage: BaseStorage,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") unused: Any? = null,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = storage.gson.toJson(value)
    }
}
