/*
 * Supplies a Long argument from a fragment's arguments bundle when invoked, as a Function0 that
 * callers can run lazily. The type switch is keyed on a class fixed to Long, so the value is read
 * through the Long branch. Its result then falls back to the default value, and finally to an
 * IllegalStateException that names the key.
 */
package com.mimenex.trading.modules.tournaments.card

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

/** Reads a Long fragment argument, falling back to [defaultValue] when it is absent. */
class LongArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Any?> {
    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments bundle at
     * all.
     */
    override fun invoke(): Any? = with(fragment.requireArguments()) {
        // Worked cases: with the key absent and defaultValue 5L, the result is 5L; with the key
        // absent and a null default, "Missing arg" plus the key is thrown; with the key present
        // and holding 0L, the result is 0L, not the default.
        when (val argClass: KClass<*> = Long::class) {
            Boolean::class -> getBoolean(key)
            Double::class -> getDouble(key)
            Float::class -> getFloat(key)
            Int::class -> getInt(key)
            // Bundle.getLong yields 0L for an absent key, so the key is checked first.
            Long::class -> if (containsKey(key)) getLong(key) else null
            Bundle::class -> getBundle(key)
            String::class -> getString(key)
            CharSequence::class -> getCharSequence(key)
            List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                getSerializable(key)
            } else {
                getSerializable(key, Serializable::class.java)
            }
            else -> when {
                Serializable::class.java.isAssignableFrom(argClass.java) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        getSerializable(key)
                    } else {
                        getSerializable(key, Serializable::class.java)
                    }
                }
                Parcelable::class.java.isAssignableFrom(argClass.java) -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        getParcelable<Parcelable>(key)
                    } else {
                        getParcelable(key, Parcelable::class.java)
                    }
                }
                else -> error("Unsupported arg class $argClass")
            }
        } as Long? ?: defaultValue ?: error("Missing arg $key")
    }
}
