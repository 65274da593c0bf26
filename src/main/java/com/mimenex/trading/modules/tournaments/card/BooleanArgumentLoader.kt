/*
 * Supplies a Boolean argument from a fragment's arguments bundle when invoked, as a Function0 that
 * callers can run lazily. The type switch is keyed on a class fixed to Boolean, so the value is
 * read through Bundle.getBoolean. The result then goes through a fallback chain to the default
 * value, or to an IllegalStateException that names the key.
 */
package com.mimenex.trading.modules.tournaments.card

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

/** Reads a Boolean fragment argument, falling back to [defaultValue] when it is absent. */
class BooleanArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Any?> {
    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle,
     * before any key is read.
     */
    override fun invoke(): Any? = with(fragment.requireArguments()) {
        when (val argClass: KClass<*> = Boolean::class) {
            // Bundle.getBoolean yields false for an absent key or for a value of another type, so
            // an absent key reads as false.
            Boolean::class -> getBoolean(key)
            Double::class -> getDouble(key)
            Float::class -> getFloat(key)
            Int::class -> getInt(key)
            Long::class -> getLong(key)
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
        } as Boolean? ?: defaultValue ?: error("Missing arg $key")
    }
}
