/*
 * Fetches the Transaction passed to a fragment, picking a Bundle getter from the declared type and
 * throwing when nothing usable is stored.
 */
package com.mimenex.trading.modules.balance.transactions.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.mimenex.trading.data.types.Transaction
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Reads the [Transaction] argument stored under [key] in the fragment's arguments,
 * falling back to [defaultValue] when it is absent.
 */
class TransactionArgumentReader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Transaction?,
) : () -> Transaction {
    override fun invoke(): Transaction {
        // requireArguments throws IllegalStateException when the fragment has no arguments Bundle,
        // before the key is looked up.
        val args = fragment.requireArguments()

        // The branch depends only on the fixed class Transaction, never on the stored value, so
        // every call takes the same path.
        return when (Transaction::class as KClass<*>) {
            Boolean::class -> args.getBoolean(key)
            Double::class -> args.getDouble(key)
            Float::class -> args.getFloat(key)
            Int::class -> args.getInt(key)
            Long::class -> args.getLong(key)
            Bundle::class -> args.getBundle(key)
            String::class -> args.getString(key)
            CharSequence::class -> args.getCharSequence(key)
            List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(key)
            } else {
                args.getSerializable(key, Serializable::class.java)
            }

            else -> {
                // Serializable is tested before Parcelable, so a type implementing both is read
                // with getSerializable; on API 33 and up the typed overloads are used.
                if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        args.getSerializable(key)
                    } else {
                        args.getSerializable(key, Serializable::class.java)
                    }
                } else if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        args.getParcelable<Parcelable>(key)
                    } else {
                        args.getParcelable(key, Parcelable::class.java)
                    }
                } else {
                    // Reached only when Transaction is neither Serializable nor Parcelable, and
                    // this throw skips defaultValue entirely.
                    throw IllegalStateException("Unsupported arg class ${Transaction::class}")
                }
            }
        } as Transaction?
            ?: defaultValue
            ?: throw IllegalStateException("Missing arg $key")
    }
}
