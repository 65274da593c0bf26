/*
 * Reads one VerificationType from a fragment's arguments bundle on each call, or returns a given
 * fallback. Because argClass is fixed to VerificationType, the first when matches none of its
 * listed classes. The branch then depends on whether VerificationType is Serializable or
 * Parcelable, and from API 33 on it uses the class-typed Bundle getters.
 */
package com.mimenex.trading.modules.verification.failed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass
import app.verification2.VerificationType

class TypedArgument(
  private val fragment: Fragment,
  private val key: String,
  private val fallback: Any?,
) : () -> Any {
  override fun invoke(): Any {
    // Throws if the fragment has no arguments bundle, so invoke must not run before arguments are
    // set.
    val bundle = fragment.requireArguments()
    val argClass: KClass<*> = VerificationType::class
    val value: Any? = when (argClass) {
      Boolean::class -> bundle.getBoolean(key)
      Double::class -> bundle.getDouble(key)
      Float::class -> bundle.getFloat(key)
      Int::class -> bundle.getInt(key)
      Long::class -> bundle.getLong(key)
      Bundle::class -> bundle.getBundle(key)
      String::class -> bundle.getString(key)
      CharSequence::class -> bundle.getCharSequence(key)
      List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(key)
      } else {
        bundle.getSerializable(key, Serializable::class.java)
      }
      else -> when {
        Serializable::class.java.isAssignableFrom(VerificationType::class.java) ->
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key)
          } else {
            bundle.getSerializable(key, Serializable::class.java)
          }
        // Reached only when VerificationType is not Serializable; if it is neither, the else below
        // throws.
        Parcelable::class.java.isAssignableFrom(VerificationType::class.java) ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, Parcelable::class.java)
          } else {
            bundle.getParcelable<Parcelable>(key)
          }
        else -> error("Unsupported arg class ${VerificationType::class}")
      }
    }

    // A null value yields the fallback as it is; if that is also null, an IllegalStateException
    // names the key.
    return (value as VerificationType?) ?: fallback ?: error("Missing arg $key")
  }
}
