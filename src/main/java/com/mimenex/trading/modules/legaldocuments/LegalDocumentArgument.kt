/*
 * Provides a lazy fragment-argument reader that picks the Bundle getter from the reified type,
 * using the API 33 typed getters for serializable and parcelable values when available.
 */
package com.mimenex.trading.modules.legaldocuments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

// Lazily reads a fragment argument by its reified type; falls back to the default when it is absent.
inline fun <reified T : Any> Fragment.legalDocumentArgument(key: String, default: T? = null): Lazy<T> = lazy {
    val bundle = requireArguments()
    val value = when (T::class) {
        // The primitive getters return false or zero for an absent key, never null, so default
        // never applies to them: a missing Int key yields 0, not the default.
        Boolean::class -> bundle.getBoolean(key)
        Double::class -> bundle.getDouble(key)
        Float::class -> bundle.getFloat(key)
        Int::class -> bundle.getInt(key)
        Long::class -> bundle.getLong(key)
        Bundle::class -> bundle.getBundle(key)
        String::class -> bundle.getString(key)
        CharSequence::class -> bundle.getCharSequence(key)
        // Any List type lands here whatever its element type; the stored list must be
        // Serializable.
        List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key)
        } else {
            bundle.getSerializable(key, Serializable::class.java)
        }
        else -> when {
            // Serializable is tested before Parcelable, so a type implementing both uses the
            // serializable getter; the typed getters only check the base interface, and the later
            // cast to T? checks the concrete type.
            Serializable::class.java.isAssignableFrom(T::class.java) ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(key)
                } else {
                    bundle.getSerializable(key, Serializable::class.java)
                }
            Parcelable::class.java.isAssignableFrom(T::class.java) ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(key, Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(key)
                }
            else -> error("Unsupported arg class ${T::class}")
        }
    } as T?
    value ?: default ?: error("Missing arg $key")
}
