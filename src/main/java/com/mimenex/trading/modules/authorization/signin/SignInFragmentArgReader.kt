/*
 * Reads one fragment argument lazily through Function0, choosing the Bundle getter by the
 * argument's class and falling back to defaultValue when the result is null. Because the class is
 * fixed to String, the String branch supplies the value. API-level checks in the other branches
 * pick between the untyped and class-typed Serializable and Parcelable getters.
 */
package com.mimenex.trading.modules.authorization.signin

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

class SignInFragmentArgReader<T : Any?>(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: T?
) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Throws IllegalStateException when the fragment has no arguments.
        val bundle = fragment.requireArguments()
        // The argument is read according to its declared type, which is String here
        val argClass: KClass<*> = String::class
        val value: T? = when (argClass) {
            // Primitive getters return false or 0 for a missing key, so these branches never reach
            // the default.
            Boolean::class -> bundle.getBoolean(key)
            Double::class -> bundle.getDouble(key)
            Float::class -> bundle.getFloat(key)
            Int::class -> bundle.getInt(key)
            Long::class -> bundle.getLong(key)
            Bundle::class -> bundle.getBundle(key)
            String::class -> bundle.getString(key)
            CharSequence::class -> bundle.getCharSequence(key)
            List::class ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(key)
                } else {
                    bundle.getSerializable(key, Serializable::class.java)
                }
            else -> {
                if (Serializable::class.java.isAssignableFrom(String::class.java)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(key)
                    } else {
                        bundle.getSerializable(key, Serializable::class.java)
                    }
                } else {
                    if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(key, Parcelable::class.java)
                        } else {
                            bundle.getParcelable<Parcelable>(key)
                        }
                    } else {
                        error("Unsupported arg class ${String::class}")
                    }
                }
            }
        } as T?

        return value ?: defaultValue ?: error("Missing arg $key")
    }
}
