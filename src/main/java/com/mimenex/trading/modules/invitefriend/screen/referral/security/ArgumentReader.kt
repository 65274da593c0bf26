/*
 * Rereads the fragment's bundle on every invoke, picks a getter from the argument's class and the
 * API level, and casts the result to CheckInfoType; it throws only when both the stored value and
 * defaultValue are null.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

// Reads the CheckInfoType argument from the fragment's arguments, falling back to defaultValue.
class ArgumentReader(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?
) : Function0<Any> {

    override fun invoke(): Any {
        // requireArguments throws IllegalStateException if the fragment has no arguments bundle.
        val args = fragment.requireArguments()
        val argClass: KClass<*> = InviteFriendSecurityCheckInfoFragment.CheckInfoType::class
        // Branches compare KClass objects for equality, so a class matches only itself and not an
        // interface it implements; the else branch therefore tests assignability.
        val value: Any? = when (argClass) {
            Boolean::class -> args.getBoolean(key)
            Double::class -> args.getDouble(key)
            Float::class -> args.getFloat(key)
            Int::class -> args.getInt(key)
            Long::class -> args.getLong(key)
            Bundle::class -> args.getBundle(key)
            String::class -> args.getString(key)
            CharSequence::class -> args.getCharSequence(key)
            List::class ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(key)
                } else {
                    args.getSerializable(key, Serializable::class.java)
                }
            else -> {
                when {
                    // Serializable is tested before Parcelable, so a class implementing both is
                    // read with getSerializable.
                    Serializable::class.java.isAssignableFrom(
                        InviteFriendSecurityCheckInfoFragment.CheckInfoType::class.java
                    ) -> {
                        // From API 33 the typed overloads are called; older releases use the
                        // untyped getters.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            args.getSerializable(key)
                        } else {
                            args.getSerializable(key, Serializable::class.java)
                        }
                    }
                    Parcelable::class.java.isAssignableFrom(
                        InviteFriendSecurityCheckInfoFragment.CheckInfoType::class.java
                    ) -> {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            args.getParcelable<Parcelable>(key)
                        } else {
                            args.getParcelable(key, Parcelable::class.java)
                        }
                    }
                    else -> {
                        throw IllegalStateException(
                            "Unsupported arg class ${InviteFriendSecurityCheckInfoFragment.CheckInfoType::class}"
                        )
                    }
                }
            }
        }

        // A null read, as for an absent key, falls back to defaultValue; a stored value of another
        // type throws ClassCastException here.
        return (value as InviteFriendSecurityCheckInfoFragment.CheckInfoType?)
            ?: defaultValue
            ?: error("Missing arg $key")
    }
}
