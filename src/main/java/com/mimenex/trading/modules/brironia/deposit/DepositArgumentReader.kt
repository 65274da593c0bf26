/*
 * Supplies a fragment's deposit arguments as a zero-argument function. Each invoke reads the
 * fragment's arguments bundle again, picks a Bundle getter by the DepositArguments class, casts
 * the value and falls back to the default.
 */
package com.mimenex.trading.modules.brironia.deposit

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cashier.inject.DepositArguments

/**
 * Reads the deposit arguments from the fragment's arguments, falling back to
 * the default value and failing when neither is present.
 */
class DepositArgumentReader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so invoke must run only after arguments are set.
        val bundle = fragment.requireArguments()
        // The branch is picked by the fixed class DepositArguments, not by the value stored under
        // the key, so every call takes the same branch.
        val result = when (DepositArguments::class) {
            Int::class -> bundle.getInt(key)
            Long::class -> bundle.getLong(key)
            Float::class -> bundle.getFloat(key)
            Double::class -> bundle.getDouble(key)
            Boolean::class -> bundle.getBoolean(key)
            String::class -> bundle.getString(key)
            Bundle::class -> bundle.getBundle(key)
            CharSequence::class -> bundle.getCharSequence(key)
            List::class ->
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(key)
                } else {
                    bundle.getSerializable(
                        key,
                        java.io.Serializable::class.java
                    )
                }
            else -> {
                // Serializable is tested before Parcelable, so a class that implements both is
                // read through getSerializable.
                if (java.io.Serializable::class.java.isAssignableFrom(DepositArguments::class.java)) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(key)
                    } else {
                        bundle.getSerializable(
                            key,
                            java.io.Serializable::class.java
                        )
                    }
                } else {
                    if (android.os.Parcelable::class.java.isAssignableFrom(DepositArguments::class.java)) {
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable<android.os.Parcelable>(key)
                        } else {
                            bundle.getParcelable(
                                key,
                                android.os.Parcelable::class.java
                            )
                        }
                    } else {
                        throw IllegalStateException("Unsupported arg class ${DepositArguments::class}")
                    }
                }
            }
        }
        // A missing key yields null, which passes the nullable cast. The default then applies, and
        // if it is also null, error throws IllegalStateException naming the key.
        val arguments = result as DepositArguments?
        return (arguments ?: defaultValue) ?: error("Missing arg $key")
    }
}
