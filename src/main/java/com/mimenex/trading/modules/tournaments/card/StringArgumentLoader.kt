/*
 * Supplies a String argument from a fragment's arguments bundle when invoked, as a Function0 that
 * callers can run lazily. The type switch is keyed on a class fixed to String, so the value comes
 * from Bundle.getString. It then falls back to the default value, or to an IllegalStateException
 * that names the key.
 */
package com.mimenex.trading.modules.tournaments.card

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

/** Reads a String fragment argument, falling back to [defaultValue] when it is absent. */
class StringArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Any?> {
    /**
     * requireArguments throws IllegalStateException when no arguments bundle is set on the
     * fragment.
     */
    override fun invoke(): Any? = with(fragment.requireArguments()) {
        when (val argClass: KClass<*> = String::class) {
            Boolean::class -> getBoolean(key)
            Double::class -> getDouble(key)
            Float::class -> getFloat(key)
            Int::class -> getInt(key)
            Long::class -> getLong(key)
            Bundle::class -> getBundle(key)
            // getString returns null for an absent key or for a non-String value, so either case
            // falls back to defaultValue; the default is returned uncast, so a non-String default
            // passes through as it is.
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
        } as String? ?: defaultValue ?: error("Missing arg $key")
    }
}
