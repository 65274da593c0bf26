/*
 * Keeps locale data and per-locale error translations in a preferences store, with each value held
 * as a JSON string decoded by the shared Gson. Expiring locales sit under one key as a single
 * value. Translations sit under a second key as one JSON map keyed by locale, so saving one locale
 * reads the whole map and writes all of it back. Each getter takes only the first snapshot of the
 * store's data flow, so it returns the current value once and does not observe later changes. The
 * two nested flow classes turn raw Preferences snapshots into decoded maps for those reads.
 */
package app.locale

import android.content.Context
import app.flow.mapping.BaseStorage
import app.flow.mapping.ConvertingFlow
import app.flow.mapping.MapValueFlow
import app.flow.mapping.SaveValueLambda
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * The storage name "locales" is passed to BaseStorage, which supplies the dataStore and gson used
 * below.
 */
class LocaleStore(
    context: Context,
    gson: Gson
) : BaseStorage(context, "locales", gson) {

    companion object {}

    suspend fun setExpiringLocales(value: LocalesExpiringValue) {
        dataStore.edit(SaveValueLambda(
            stringPreferencesKey("locales_expiring_value"),
            this,
            value
        ))
    }

    /**
     * first() waits for the current snapshot and then stops collecting; the nullable cast lets a
     * null result pass unchanged.
     */
    suspend fun getExpiringLocales(): LocalesExpiringValue? {
        return ConvertingFlow(
            dataStore.data,
            stringPreferencesKey("locales_expiring_value"),
            this,
            TypeToken.get(LocalesExpiringValue::class.java).type
        ).first() as LocalesExpiringValue?
    }

    /**
     * Read-modify-write: with {"en": A} stored, saving "fr" with B gives {"en": A, "fr": B}, and
     * saving "en" again replaces A. The read and the edit are separate store calls.
     */
    suspend fun saveLocaleTranslations(locale: String, value: ErrorTranslationsExpiringValue) {
        // toMutableMap copies the decoded map before it is changed; a missing key starts from an
        // empty LinkedHashMap, which keeps insertion order.
        val existing = ErrorTranslationsFlow(
            dataStore.data,
            stringPreferencesKey("error_translations_expiring_value"),
            this
        ).first()?.toMutableMap<String, ErrorTranslationsExpiringValue>() ?: LinkedHashMap()
        existing[locale] = value
        // The whole map is written back under the same key, so every stored locale is
        // re-serialized on each save.
        dataStore.edit(SaveValueLambda(
            stringPreferencesKey("error_translations_expiring_value"),
            this,
            existing
        ))
    }

    /**
     * Decodes the full translations map from the first snapshot and hands it, with the locale, to
     * MapValueFlow.
     */
    suspend fun getLocaleErrors(locale: String): ErrorTranslationsExpiringValue? {
        return MapValueFlow(
            ExpiringLocalesFlow(
                dataStore.data,
                stringPreferencesKey("error_translations_expiring_value"),
                this
            ),
            locale
        ).first() as ErrorTranslationsExpiringValue?
    }

    // Decodes the stored JSON under the key into a locale-to-translations map, or null when absent.
    internal class ErrorTranslationsFlow(
        private val source: Flow<Preferences>,
        private val key: Preferences.Key<String>,
        private val storage: BaseStorage
    ) : Flow<Map<String, ErrorTranslationsExpiringValue>?> {
        /**
         * Every upstream Preferences emission yields exactly one decoded value downstream.
         */
        override suspend fun collect(collector: FlowCollector<Map<String, ErrorTranslationsExpiringValue>?>) {
            source.collect(ErrorTranslationsCollector(collector, key, storage))
        }

        internal class ErrorTranslationsCollector(
            private val collector: FlowCollector<Map<String, ErrorTranslationsExpiringValue>?>,
            private val key: Preferences.Key<String>,
            private val storage: BaseStorage
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[key]?.let {
                    // The parameterized type keeps the value type at runtime, so Gson builds
                    // ErrorTranslationsExpiringValue objects instead of generic maps.
                    storage.gson.fromJson<Map<String, ErrorTranslationsExpiringValue>>(
                        it,
                        TypeToken.getParameterized(
                            MutableMap::class.java,
                            String::class.java,
                            ErrorTranslationsExpiringValue::class.java
                        ).type
                    )
                })
            }
        }
    }

    /**
     * Decodes the same key the same way as ErrorTranslationsFlow; getLocaleErrors reads through
     * this class.
     */
    internal class ExpiringLocalesFlow(
        private val source: Flow<Preferences>,
        private val key: Preferences.Key<String>,
        private val storage: BaseStorage
    ) : Flow<Map<String, ErrorTranslationsExpiringValue>?> {
        override suspend fun collect(collector: FlowCollector<Map<String, ErrorTranslationsExpiringValue>?>) {
            source.collect(ExpiringLocalesCollector(collector, key, storage))
        }

        internal class ExpiringLocalesCollector(
            private val collector: FlowCollector<Map<String, ErrorTranslationsExpiringValue>?>,
            private val key: Preferences.Key<String>,
            private val storage: BaseStorage
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits null for a snapshot without the key rather than skipping it, so first()
                // still completes.
                collector.emit(value[key]?.let {
                    storage.gson.fromJson<Map<String, ErrorTranslationsExpiringValue>>(
                        it,
                        TypeToken.getParameterized(
                            MutableMap::class.java,
                            String::class.java,
                            ErrorTranslationsExpiringValue::class.java
                        ).type
                    )
                })
            }
        }
    }
}
