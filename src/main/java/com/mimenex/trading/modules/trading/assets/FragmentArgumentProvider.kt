/*
 * Supplies a fragment's AssetsFragment.Args lazily, as a () -> Any function that reads the
 * arguments bundle on each call. The lookup branches on the Kotlin class of the expected type and
 * uses the typed Bundle getters on API 33 and above. The result is the stored Args, else the given
 * default.
 */
package com.mimenex.trading.modules.trading.assets

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

/** Reads the [AssetsFragment.Args] argument stored under [key], falling back to [default]. */
class FragmentArgumentProvider(
    private val fragment: Fragment,
    private val key: String,
    private val default: Any?,
) : () -> Any {

  override fun invoke(): Any {
    val type: KClass<*> = AssetsFragment.Args::class
    // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
    // before the key is looked up.
    val value: Any? = with(fragment.requireArguments()) {
      when (type) {
        Boolean::class -> getBoolean(key)
        Double::class -> getDouble(key)
        Float::class -> getFloat(key)
        Int::class -> getInt(key)
        Long::class -> getLong(key)
        Bundle::class -> getBundle(key)
        String::class -> getString(key)
        CharSequence::class -> getCharSequence(key)
        List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          getSerializable(key)
        } else {
          getSerializable(key, Serializable::class.java)
        }
        else -> {
          // Serializable is checked before Parcelable, so an Args type implementing both is read
          // through getSerializable.
          if (Serializable::class.java.isAssignableFrom(type.java)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
              getSerializable(key)
            } else {
              getSerializable(key, Serializable::class.java)
            }
          } else if (Parcelable::class.java.isAssignableFrom(type.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              getParcelable(key, Parcelable::class.java)
            } else {
              @Suppress("DEPRECATION")
              getParcelable(key)
            }
          } else {
            error("Unsupported arg class $type")
          }
        }
      }
    }

    // A missing key yields null, so the default is used; if that is null too, error throws
    // IllegalStateException naming the key, and a stored value of another type fails the cast.
    return value as AssetsFragment.Args? ?: default ?: error("Missing arg $key")
  }
}
