/*
 * Supplies cashier opening arguments from a fragment's bundle each time it is invoked, using the
 * typed lookup on newer Android versions.
 */
package com.mimenex.trading.modules.cashier

import android.os.Build
import androidx.fragment.app.Fragment
import app.cashier.CashierOpeningArguments
import java.io.Serializable

// Reads the serializable cashier arguments of the fragment, falling back to the default value
class ArgumentsReader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: CashierOpeningArguments?
) : () -> CashierOpeningArguments {
    override fun invoke(): CashierOpeningArguments {
        // requireArguments throws when the fragment has no bundle, so the default covers only a
        // missing or null key.
        val args = fragment.requireArguments()
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(key, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(key)
        }
        // A stored value of another type fails the cast, and a null with no default ends in an
        // error naming the key.
        return (value as CashierOpeningArguments?) ?: defaultValue ?: error("Missing arg $key")
    }
}
