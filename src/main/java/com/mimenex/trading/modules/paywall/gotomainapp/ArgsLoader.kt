/*
 * Implements a no-argument function that reads a VipPaywallArgs value from a fragment's arguments
 * Bundle, so callers can hold it as a provider. The value is looked up under one key. The Bundle
 * getter is chosen by the argument type and by the running API level, and a missing value falls
 * back to a default or throws.
 */
package com.mimenex.trading.modules.paywall.gotomainapp

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.paywall.VipPaywallArgs
import java.io.Serializable
import kotlin.reflect.KClass

// Reads the paywall args stored under [key] in the fragment's arguments, falling back to [defaultValue].
class ArgsLoader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: VipPaywallArgs?
) : () -> VipPaywallArgs {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): VipPaywallArgs {
        // requireArguments throws IllegalStateException when the fragment has no arguments Bundle,
        // so the default below is not reached in that case.
        val args = fragment.requireArguments()
        val argClass: KClass<*> = VipPaywallArgs::class
        val value: Any? = when (argClass) {
            Boolean::class -> args.getBoolean(key)
            Double::class -> args.getDouble(key)
            Float::class -> args.getFloat(key)
            Int::class -> args.getInt(key)
            Long::class -> args.getLong(key)
            Bundle::class -> args.getBundle(key)
            String::class -> args.getString(key)
            CharSequence::class -> args.getCharSequence(key)
            List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                @Suppress("DEPRECATION")
                args.getSerializable(key)
            else
                args.getSerializable(key, Serializable::class.java)
            else ->
                if (Serializable::class.java.isAssignableFrom(VipPaywallArgs::class.java)) {
                    // From API 33 (TIRAMISU) the class-checked getter is used; older versions only
                    // offer the deprecated untyped one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        @Suppress("DEPRECATION")
                        args.getSerializable(key)
                    else
                        args.getSerializable(key, Serializable::class.java)
                } else if (Parcelable::class.java.isAssignableFrom(VipPaywallArgs::class.java)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        args.getParcelable(key, Parcelable::class.java)
                    else
                        @Suppress("DEPRECATION")
                        args.getParcelable(key)
                } else {
                    error("Unsupported arg class ${VipPaywallArgs::class}")
                }
        }
        // A null lookup falls back to defaultValue, and with no default it throws
        // IllegalStateException naming the key; a non-null value of another type fails the cast
        // with ClassCastException.
        return (value as VipPaywallArgs?) ?: defaultValue ?: error("Missing arg $key")
    }
}
