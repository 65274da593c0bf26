/*
 * Backs a property with one shared-preferences key of a primitive type. setValue picks the editor
 * method from the runtime class of the value, while getValue picks the getter from kClass, so the
 * two have to agree.
 */
package app.prefs2

import app.prefs.PreferencesStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PrimitivePreference<T>(
    private val key: String,
    private val defaultValue: T?,
    private val kClass: KClass<*>
) : ReadWriteProperty<PreferencesStore, T> {

    override fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: T) {
        with(thisRef.preferences.edit()) {
            when (value) {
                // Writing null with putString removes the key, so later reads return the default.
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                else -> error("Unsupported value type: $value")
            }
            apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: PreferencesStore, property: KProperty<*>): T {
        return thisRef.preferences.run {
            when (kClass) {
                // Primitive getters need non-null defaults, so a null defaultValue becomes false,
                // 0f, 0 or 0L. For example, Int with a null default reads 0 when the key is
                // absent.
                Boolean::class -> getBoolean(key, defaultValue as Boolean? ?: false)
                Float::class -> getFloat(key, defaultValue as Float? ?: 0f)
                Int::class -> getInt(key, defaultValue as Int? ?: 0)
                Long::class -> getLong(key, defaultValue as Long? ?: 0L)
                // Only String keeps a null default, so an absent key reads null here.
                String::class -> getString(key, defaultValue as String?)
                else -> error("Unsupported class: $kClass")
            }
        } as T
    }

}

/** A [PrimitivePreference] whose value class is the default value's type. */
inline fun <reified T : Any> PrimitivePreference(key: String, defaultValue: T): PrimitivePreference<T> =
    PrimitivePreference(key, defaultValue, T::class)
