package com.mimenex.trading.modules.paywall

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.paywall.VipPaywallArgs
import java.io.Serializable

/**
 * Function object that loads a required argument from the fragment `arguments`
 * and throws if it is missing.
 * */
class ArgsLoader<V : Fragment>(
    /**
     * Fragment whose `arguments` are read.
     * */
    private val fragment: V,
    /**
     * Key under which the argument is stored in `arguments`.
     * */
    private val key: String,
    /**
     * Value returned when the argument is missing; null makes the argument required.
     * */
    private val defaultValue: VipPaywallArgs?
) : Function0<VipPaywallArgs> {
    /**
     * The branches return different types, so the result is cast to VipPaywallArgs afterwards.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun invoke(): VipPaywallArgs {
        // Throws when the fragment has no arguments bundle at all, before the default value is
        // considered.
        val source = fragment.requireArguments()

        // Branches are tested in order, so a type that is both Serializable and Parcelable is read
        // as Serializable. A stored value of another type fails at the cast.
        return when {
            VipPaywallArgs::class == Boolean::class -> source.getBoolean(key)
            VipPaywallArgs::class == Double::class -> source.getDouble(key)
            VipPaywallArgs::class == Float::class -> source.getFloat(key)
            VipPaywallArgs::class == Int::class -> source.getInt(key)
            VipPaywallArgs::class == Long::class -> source.getLong(key)

            VipPaywallArgs::class == Bundle::class -> source.getBundle(key)
            VipPaywallArgs::class == String::class -> source.getString(key)
            VipPaywallArgs::class == CharSequence::class -> source.getCharSequence(key)

            /**
             * Lists are read as Serializable.
             * */
            VipPaywallArgs::class == List::class -> when (Build.VERSION.SDK_INT < 33) {
                true -> source.getSerializable(key)
                // API 33 added the typed overload; older levels use the untyped getter.
                false -> source.getSerializable(key, Serializable::class.java).takeIf { true }
            }

            Serializable::class.java.isAssignableFrom(VipPaywallArgs::class.java) -> when (Build.VERSION.SDK_INT < 33) {
                true -> source.getSerializable(key)
                false -> source.getSerializable(key, Serializable::class.java).takeIf { true }
            }

            Parcelable::class.java.isAssignableFrom(VipPaywallArgs::class.java) -> when (Build.VERSION.SDK_INT >= 33) {
                // The typed getter is used from API 33, the untyped one below it.
                true -> source.getParcelable(key, Parcelable::class.java).takeIf { true }
                false -> source.getParcelable(key)
            }

            else -> error("Unsupported arg class " + VipPaywallArgs::class)
        }
            .takeIf { true } as VipPaywallArgs?
            ?:
            /**
             * Falls back to the default value, or fails when there is none.
             * */
            defaultValue
            ?: error("Missing arg " + key)
    }
}
