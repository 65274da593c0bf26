/*
 * Supplies one fragment argument on demand as a no-argument function. Each call reads the entry
 * stored under key from the fragment's arguments bundle and falls back to defaultValue when that
 * entry is missing or null. The value class is fixed to String, so the lookup is a plain string
 * read whose result is cast to String? before the fallback applies.
 */
package com.mimenex.trading.modules.authorization.signup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

class ArgumentLoader(private val fragment: Fragment, private val key: String, private val defaultValue: Any?) :
    () -> Any {
    override fun invoke(): Any {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so invoke must only run once arguments have been set.
        val bundle = fragment.requireArguments()
        val valueClass: KClass<*> = String::class
        // With valueClass set to String::class, this when resolves to bundle.getString(key), which
        // yields null when the key is absent.
        val rawValue: Any? = when (valueClass) {
            Boolean::class -> bundle.getBoolean(key)
            Double::class -> bundle.getDouble(key)
            Float::class -> bundle.getFloat(key)
            Int::class -> bundle.getInt(key)
            Long::class -> bundle.getLong(key)
            Bundle::class -> bundle.getBundle(key)
            String::class -> bundle.getString(key)
            CharSequence::class -> bundle.getCharSequence(key)
            List::class -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    @Suppress("UNCHECKED_CAST")
                    bundle.getSerializable(key) as Serializable?

                else
                    bundle.getSerializable(
                        key,
                        Serializable::class.java
                    )
            }
            else -> {
                if (Serializable::class.java.isAssignableFrom(String::class.java)) {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        @Suppress("UNCHECKED_CAST")
                        bundle.getSerializable(key) as Serializable?

                    else
                        bundle.getSerializable(
                            key,
                            Serializable::class.java
                        )
                } else if (Parcelable::class.java.isAssignableFrom(String::class.java)) {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        bundle.getParcelable<Parcelable>(key)

                    else
                        bundle.getParcelable(
                            key,
                            Parcelable::class.java
                        )
                } else {
                    error("Unsupported arg class ${String::class}")
                }
            }
        }

        // Resolution order is the stored string, then defaultValue, then an IllegalStateException
        // naming the key; for example, with the key absent and defaultValue null, invoking throws
        // with the message "Missing arg" followed by the key.
        return rawValue as String? ?: defaultValue ?: error("Missing arg $key")
    }
}
