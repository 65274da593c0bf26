/*
 * Supplies a fragment argument on demand as a no-argument function. Each invoke reads the
 * fragment's arguments bundle and returns the stored Long, the supplied default, or fails when
 * neither exists.
 */
package com.mimenex.trading.modules.stories.viewer

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

// Reads a Long fragment argument, falling back to the default value when absent.
class ArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        val bundle = fragment.requireArguments()
        val argClass: KClass<*> = Long::class
        val value: Any? = when (argClass) {
            Boolean::class -> bundle.getBoolean(key)
            Double::class -> bundle.getDouble(key)
            Float::class -> bundle.getFloat(key)
            Int::class -> bundle.getInt(key)
            // Because argClass is fixed to Long, this is the branch taken. The containsKey check
            // is needed because getLong returns 0 for a missing key, which would hide a missing
            // argument from the default logic below.
            Long::class -> if (bundle.containsKey(key)) bundle.getLong(key) else null
            Bundle::class -> bundle.getBundle(key)
            String::class -> bundle.getString(key)
            CharSequence::class -> bundle.getCharSequence(key)
            List::class -> if (Build.VERSION.SDK_INT < 33) bundle.getSerializable(key)
            else {
                bundle.getSerializable(key, Serializable::class.java)
            }
            else -> when {
                Serializable::class.java.isAssignableFrom(Long::class.javaObjectType) ->
                    if (Build.VERSION.SDK_INT < 33) bundle.getSerializable(key)
                    else {
                        bundle.getSerializable(key, Serializable::class.java)
                    }
                Parcelable::class.java.isAssignableFrom(Long::class.javaObjectType) ->
                    if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, Parcelable::class.java)
                    else {
                        bundle.getParcelable<Parcelable>(key)
                    }
                else -> error("Unsupported arg class ${Long::class}")
            }
        }
        // For example, with the key absent and defaultValue 5L the result is 5L. With the key
        // absent and a null default, invoke throws IllegalStateException "Missing arg <key>". A
        // stored value always wins over the default.
        return (value as Long?)
            ?: if (defaultValue == null) error("Missing arg $key") else defaultValue
    }
}
