/*
 * Reads a String from the fragment's arguments bundle by key, returning the supplied default when
 * the stored value is null or absent.
 */
package com.mimenex.trading.modules.deals.detail

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

class DealArgumentProvider(
    private val fragment: Fragment,
    private val key: String,
    private val default: String?
) : Function0<String> {

    /**
     * A null lookup falls back to default, and if default is also null, error throws
     * IllegalStateException naming the key; for example, a missing key "id" gives "Missing arg
     * id".
     */
    override fun invoke(): String {
        // requireArguments throws IllegalStateException when the fragment was given no arguments
        // bundle.
        val args = this.fragment.requireArguments()
        @Suppress("UNCHECKED_CAST")
        return (when (String::class) {
            Boolean::class -> args.getBoolean(key)
            Double::class -> args.getDouble(key)
            Float::class -> args.getFloat(key)
            Int::class -> args.getInt(key)
            Long::class -> args.getLong(key)
            Bundle::class -> args.getBundle(key)
            String::class -> args.getString(key)
            CharSequence::class -> args.getCharSequence(key)
            // From API 33 the typed getSerializable overload is called, and older releases use the
            // untyped one.
            List::class -> if (SDK_INT < 33) args.getSerializable(
                key
            ) else args.getSerializable(
                key,
                Serializable::class.java
            )

            else -> when {
                Serializable::class.java.isAssignableFrom(String::class.java) -> if (SDK_INT < 33) args.getSerializable(
                    key
                ) else args.getSerializable(key, Serializable::class.java)

                Parcelable::class.java.isAssignableFrom(String::class.java) -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(
                        key,
                        Parcelable::class.java
                    )
                } else {
                    args.getParcelable<Parcelable>(key)
                }

                else -> error("Unsupported arg class ${String::class}")
            }
        } ?: default ?: error("Missing arg $key")) as String
    }
}
