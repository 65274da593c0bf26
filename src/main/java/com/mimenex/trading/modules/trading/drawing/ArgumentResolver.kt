/*
 * Reads a fragment argument as an Int each time it is invoked, so it can be used as a `() -> Int`
 * supplier. The read is repeated on every call and throws if the fragment has no arguments bundle.
 */
package com.mimenex.trading.modules.trading.drawing

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

// Reads an Int fragment argument by key, falling back to defaultValue when it resolves to null.
class ArgumentResolver(private val fragment: Fragment, private val key: String, private val defaultValue: Int?) : () -> Int {
    override fun invoke(): Int {
        val args = fragment.requireArguments()
        // The boxed Int class, which the `when` below matches against each supported argument type
        // to choose the Bundle getter.
        val argClass: KClass<*> = Int::class.javaObjectType.kotlin
        val value: Any? = when (argClass) {
            Boolean::class -> args.getBoolean(key)
            Double::class -> args.getDouble(key)
            Float::class -> args.getFloat(key)
            Int::class -> args.getInt(key)
            Long::class -> args.getLong(key)
            Bundle::class -> args.getBundle(key)
            String::class -> args.getString(key)
            CharSequence::class -> args.getCharSequence(key)
            // The class-typed getSerializable and getParcelable overloads exist only from API 33,
            // so older levels use the untyped calls.
            List::class -> if (Build.VERSION.SDK_INT < 33) {
                args.getSerializable(key)
            } else {
                args.getSerializable(key, Serializable::class.java)
            }
            else -> if (!Serializable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                if (!Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
                    throw IllegalStateException("Unsupported arg class $argClass")
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable(key, Parcelable::class.java)
                } else {
                    args.getParcelable<Parcelable>(key)
                }
            } else if (Build.VERSION.SDK_INT < 33) {
                args.getSerializable(key)
            } else {
                args.getSerializable(key, Serializable::class.java)
            }
        }
        // A null value falls back to defaultValue, and if that is also null, the missing key is
        // reported as an IllegalStateException.
        return value as Int? ?: (defaultValue ?: throw IllegalStateException("Missing arg $key"))
    }
}
