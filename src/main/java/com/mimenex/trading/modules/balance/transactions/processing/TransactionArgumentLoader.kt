package com.mimenex.trading.modules.balance.transactions.processing

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.mimenex.trading.data.types.Transaction
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * A class for loading transaction data from fragment arguments.
 * This class provides a generic implementation for retrieving [Transaction] objects
 * from a [Fragment]'s arguments, with support for different data types.
 *
 * @param fragment The [Fragment] from which to retrieve the argument.
 * @param key The key used to store the argument in the fragment's arguments bundle.
 * @param default The default value to return if the argument is not present.
 */
class TransactionArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val default: Transaction?
) : () -> Transaction {

    override fun invoke(): Transaction {
        // requireArguments throws if the fragment has no arguments bundle at all; the default only
        // covers a key that is absent from an existing bundle.
        return with(fragment.requireArguments()) {
            // The branch depends only on the Transaction class itself, not on what is stored under
            // the key.
            val value = when(Transaction::class as KClass<*>) {
                Boolean::class -> getBoolean(key)
                Double::class -> getDouble(key)
                Float::class -> getFloat(key)
                Int::class -> getInt(key)
                Long::class -> getLong(key)
                Bundle::class -> getBundle(key)
                String::class -> getString(key)
                CharSequence::class -> getCharSequence(key)
                // Below API 33 (TIRAMISU) only the untyped getSerializable exists; from 33 on, the
                // class-taking overload is used instead.
                List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION") getSerializable(key)
                } else {
                    getSerializable(key, Serializable::class.java)
                }
                else -> if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION") getSerializable(key)
                    } else {
                        getSerializable(key, Serializable::class.java)
                    }
                } else if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION") getParcelable<Parcelable>(key)
                    } else {
                        getParcelable(key, Parcelable::class.java)
                    }
                } else {
                    // Throws IllegalStateException when Transaction is neither Serializable nor
                    // Parcelable.
                    error("Unsupported arg class ${Transaction::class}")
                }
            } as Transaction?
            if (value == null) {
                // A null value falls back to the default; with no default this throws
                // IllegalStateException naming the key.
                default ?: error("Missing arg $key")
            } else {
                value
            }
        }
    }
}
