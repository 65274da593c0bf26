/*
 * Reads one fragment argument as HelpCenterArgs. The Bundle getter is picked from the argument's
 * class and the running Android version. invoke casts the getter's result to HelpCenterArgs? and
 * uses defaultValue when the bundle yields null. It fails with the key in the message only when
 * both are null.
 */
package com.mimenex.trading.modules.authorization.twoFactorAuth

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import helpcenter.HelpCenterArgs
import java.io.Serializable
import kotlin.reflect.KClass

/** Reads the fragment argument stored under [key], falling back to [defaultValue]. */
class TwoFactorAuthArgumentLoader(
    private val fragment: Fragment,
    val key: String,
    private val defaultValue: Any?
) : () -> Any {
    override operator fun invoke(): Any {
        // requireArguments throws when the fragment has no arguments bundle, so invoke must run
        // only after arguments are attached.
        val bundle = fragment.requireArguments()
        val argClass: KClass<*> = HelpCenterArgs::class
        // The getter chosen here gives its result to the cast at the end. A stored value of
        // another type throws ClassCastException, while a missing key yields null and falls
        // through to defaultValue.
        return when (argClass) {
            Boolean::class -> bundle.getBoolean(this.key)
            Double::class -> bundle.getDouble(this.key)
            Float::class -> bundle.getFloat(this.key)
            Int::class -> bundle.getInt(this.key)
            Long::class -> bundle.getLong(this.key)
            Bundle::class -> bundle.getBundle(this.key)
            String::class -> bundle.getString(this.key)
            CharSequence::class -> bundle.getCharSequence(this.key)
            // From API 33 (TIRAMISU) the class-typed getSerializable overload is used; older
            // levels use the untyped one.
            List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(this.key)
            } else {
                bundle.getSerializable(
                    this.key,
                    java.io.Serializable::class.java
                )
            }

            else -> when {
                // Serializable is checked before Parcelable, so a class implementing both is read
                // through getSerializable.
                Serializable::class.java.isAssignableFrom(HelpCenterArgs::class.java) -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(this.key)
                } else {
                    bundle.getSerializable(
                        this.key,
                        java.io.Serializable::class.java
                    )
                }

                // The Parcelable branch is reached only for non-Serializable classes. A class that
                // is neither ends in the error naming the class.
                Parcelable::class.java.isAssignableFrom(HelpCenterArgs::class.java) -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        this.key,
                        android.os.Parcelable::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>(this.key)
                }

                else -> error("Unsupported arg class ${HelpCenterArgs::class}")
            }

        } as HelpCenterArgs? ?: defaultValue ?: error("Missing arg $key")
    }
}
