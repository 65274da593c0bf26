/*
 * Loads one String argument from a fragment's Bundle and uses a fallback when the key has no
 * value. The dispatch is written for many argument types, but argClass is always String::class, so
 * the result comes from bundle.getString. The last step either returns that value, returns the
 * fallback, or throws.
 */
package com.mimenex.trading.modules.payment.status

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

// Reads the String argument stored under key, returning fallback when it is absent.
internal class BundleArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val fallback: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Throws IllegalStateException when the fragment was created without an arguments Bundle.
        val bundle = fragment.requireArguments()
        val argClass: KClass<*> = String::class
        // The String branch is chosen because argClass is fixed. The .let after the when returns
        // the string, or else fallback, and throws "Missing arg <key>" only when both are null.
        return when (argClass) {
            Boolean::class -> bundle.getBoolean(key)
            Double::class -> bundle.getDouble(key)
            Float::class -> bundle.getFloat(key)
            Int::class -> bundle.getInt(key)
            Long::class -> bundle.getLong(key)
            Bundle::class -> bundle.getBundle(key)
            String::class -> bundle.getString(key)
            CharSequence::class -> bundle.getCharSequence(key)
            List::class -> {
                // Below API 33 only the untyped getSerializable exists. From 33 on, the overload
                // that takes a Class is used.
                if (Build.VERSION.SDK_INT < 33) {
                    bundle.getSerializable(key)
                } else {
                    bundle.getSerializable(key, Serializable::class.java)
                }
            }

            else -> when {

                Serializable::class.java.isAssignableFrom(String::class.java) -> {
                    if (Build.VERSION.SDK_INT < 33) {
                        bundle.getSerializable(key)
                    } else {
                        bundle.getSerializable(key, Serializable::class.java)
                    }
                }

                Parcelable::class.java.isAssignableFrom(String::class.java) -> {
                    if (Build.VERSION.SDK_INT < 33) {
                        bundle.getParcelable<Parcelable>(key)
                    } else {
                        bundle.getParcelable(key, Parcelable::class.java)
                    }
                }

                else -> error("Unsupported arg class ${String::class}")
            }
        }.let { checkNotNull(it as String? ?: fallback) { "Missing arg $key" } }
    }

}
