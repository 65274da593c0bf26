/*
 * Implements a no-argument function that looks up one entry in a fragment's arguments Bundle by
 * key and returns it, or the given default when that entry is null. Each call reads the Bundle
 * again, so it must run after arguments are attached. requireArguments throws
 * IllegalStateException when the fragment has none.
 */
package com.mimenex.trading.modules.whatsnew.previews

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

// Reads a String argument of the fragment, falling back to defaultValue when it is absent.
class ArgumentValueLookup(
    fragment: Fragment, key: String, defaultValue: Any?
): Function0<Any> {

    private val fragment = fragment
    private val key = key
    private val defaultValue = defaultValue

    /**
     * Returns the stored String when present. Otherwise it returns defaultValue if that is
     * non-null, and if not, it throws IllegalStateException through error. Example: with the key
     * absent and defaultValue "x", the result is "x". With both absent, it throws "Missing arg
     * <key>".
     */
    override fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        val value: String? = when {
            String::class == Boolean::class -> fragment.requireArguments().getBoolean(key)
            String::class == Double::class -> fragment.requireArguments().getDouble(key)
            String::class == Float::class -> fragment.requireArguments().getFloat(key)
            String::class == Int::class -> fragment.requireArguments().getInt(key)
            String::class == Long::class -> fragment.requireArguments().getLong(key)
            String::class == Bundle::class -> fragment.requireArguments().getBundle(key)
            String::class == String::class -> fragment.requireArguments().getString(key)
            String::class == CharSequence::class -> fragment.requireArguments().getCharSequence(key)
            // On API 33 and above the class-typed getSerializable overload is called, because the
            // one-argument form is deprecated there.
            String::class == List::class -> {
                @Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
                (if (Build.VERSION.SDK_INT < 33) fragment.requireArguments().getSerializable(key)
                else fragment.requireArguments().getSerializable(key, Serializable::class.java))
            }
            java.io.Serializable::class.java.isAssignableFrom(String::class.java) -> {
                @Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
                (if (Build.VERSION.SDK_INT < 33) fragment.requireArguments().getSerializable(key)
                else fragment.requireArguments().getSerializable(key, java.io.Serializable::class.java))
            }
            Parcelable::class.java.isAssignableFrom(String::class.java) -> {
                @Suppress("DEPRECATION")
                (if (Build.VERSION.SDK_INT < 33) fragment.requireArguments().getParcelable<Parcelable>(key)
                else fragment.requireArguments().getParcelable(key, Parcelable::class.java))
            }
            else -> error("Unsupported arg class ${String::class}")
        } as String?

        return value
            ?: if (defaultValue != null) defaultValue else error("Missing arg $key")
    }
}
