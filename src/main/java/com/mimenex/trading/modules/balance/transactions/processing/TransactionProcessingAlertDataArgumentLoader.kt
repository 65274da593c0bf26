package com.mimenex.trading.modules.balance.transactions.processing

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import transactions.alert.TransactionProcessingAlertData
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * A class for loading transaction processing alert data from fragment arguments.
 * This class provides a generic implementation for retrieving [TransactionProcessingAlertData] objects
 * from a [Fragment]'s arguments, with support for different data types.
 *
 * @param fragment The [Fragment] from which to retrieve the argument.
 * @param key The key used to store the argument in the fragment's arguments bundle.
 * @param default The default value to return if the argument is not present.
 */
class TransactionProcessingAlertDataArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val default: TransactionProcessingAlertData?
) : () -> TransactionProcessingAlertData {

    override fun invoke(): TransactionProcessingAlertData {
        // Throws if the fragment was created without an arguments bundle; the default is consulted
        // only when the bundle lacks the key.
        return with(fragment.requireArguments()) {
            // Which getter runs is fixed by the TransactionProcessingAlertData class, not by the
            // stored value.
            val value = when(TransactionProcessingAlertData::class as KClass<*>) {
                Boolean::class -> getBoolean(key)
                Double::class -> getDouble(key)
                Float::class -> getFloat(key)
                Int::class -> getInt(key)
                Long::class -> getLong(key)
                Bundle::class -> getBundle(key)
                String::class -> getString(key)
                CharSequence::class -> getCharSequence(key)
                List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION") getSerializable(key)
                } else {
                    getSerializable(key, Serializable::class.java)
                }
                else -> if (Serializable::class.java.isAssignableFrom(TransactionProcessingAlertData::class.java)) {
                    // getSerializable(key, Class) needs API 33 (TIRAMISU), so older devices take
                    // the deprecated untyped call.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION") getSerializable(key)
                    } else {
                        getSerializable(key, Serializable::class.java)
                    }
                } else if (Parcelable::class.java.isAssignableFrom(TransactionProcessingAlertData::class.java)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        @Suppress("DEPRECATION") getParcelable<Parcelable>(key)
                    } else {
                        getParcelable(key, Parcelable::class.java)
                    }
                } else {
                    // Throws IllegalStateException when the type supports neither Bundle
                    // serialization form.
                    error("Unsupported arg class ${TransactionProcessingAlertData::class}")
                }
            } as TransactionProcessingAlertData?
            if (value == null) {
                // An absent key returns the default if one was given, else throws
                // IllegalStateException with the key in the message.
                default ?: error("Missing arg $key")
            } else {
                value
            }
        }
    }
}
