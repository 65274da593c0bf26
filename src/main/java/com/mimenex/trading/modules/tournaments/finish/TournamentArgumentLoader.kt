/*
 * Reads one argument from a fragment's arguments bundle as a Tournament, for callers that take a
 * no-argument function returning it. The bundle getter is chosen by Tournament's type, and a
 * missing value falls back to a default or fails.
 */
package com.mimenex.trading.modules.tournaments.finish

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.mimenex.trading.data.types.Tournament
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * Reads the [Tournament] argument stored under [key] in the fragment's arguments,
 * falling back to [default] when it is absent.
 */
class TournamentArgumentLoader(
    private val fragment: Fragment,
    private val key: String,
    private val default: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // requireArguments throws if the fragment was created without an arguments bundle.
        val bundle = fragment.requireArguments()
        val argClass: KClass<*> = Tournament::class
        // argClass is fixed to Tournament::class, so the branch taken depends only on whether
        // Tournament implements Serializable or Parcelable; if it implements neither,
        // IllegalStateException is thrown.
        return when {
            argClass == Boolean::class -> bundle.getBoolean(key)
            argClass == Double::class -> bundle.getDouble(key)
            argClass == Float::class -> bundle.getFloat(key)
            argClass == Int::class -> bundle.getInt(key)
            argClass == Long::class -> bundle.getLong(key)
            argClass == Bundle::class -> bundle.getBundle(key)
            argClass == String::class -> bundle.getString(key)
            argClass == CharSequence::class -> bundle.getCharSequence(key)
            argClass == List::class -> {
                // From API 33 the typed getter is used; older levels fall back to the deprecated
                // untyped one.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(key, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(key)
                }
            }
            // Serializable is tested before Parcelable, so a type implementing both is read with
            // getSerializable. The result is then cast to Tournament?; a null read yields default,
            // and if default is null too, an error naming the key is thrown.
            Serializable::class.java.isAssignableFrom(Tournament::class.java) -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(key, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(key)
                }
            }
            Parcelable::class.java.isAssignableFrom(Tournament::class.java) -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(key)
                }
            }
            else -> throw IllegalStateException("Unsupported arg class ${Tournament::class}")
        }.let { it as Tournament? } ?: default ?: error("Missing arg $key")
    }
}
