/*
 * Reads a String argument from a fragment's arguments bundle on each call. Because argClass is
 * String::class, the when always takes the getString branch and never reaches the other branches.
 */
package com.mimenex.trading.modules.whatsnew.post

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

class StringArgument(
  private val fragment: Fragment,
  private val key: String,
  private val fallback: Any?,
) : () -> Any {
  override fun invoke(): Any {
    // requireArguments throws if the fragment has no arguments, so invoke must run only after they
    // are set.
    val bundle = fragment.requireArguments()
    val argClass: KClass<*> = String::class
    val value: Any? = when (argClass) {
      Boolean::class -> bundle.getBoolean(key)
      Double::class -> bundle.getDouble(key)
      Float::class -> bundle.getFloat(key)
      Int::class -> bundle.getInt(key)
      Long::class -> bundle.getLong(key)
      Bundle::class -> bundle.getBundle(key)
      // getString gives null both when the key is missing and when its value is not a String.
      String::class -> bundle.getString(key)
      CharSequence::class -> bundle.getCharSequence(key)
      List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(key)
      } else {
        bundle.getSerializable(key, Serializable::class.java)
      }
      else -> when {
        Serializable::class.java.isAssignableFrom(String::class.java) ->
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key)
          } else {
            bundle.getSerializable(key, Serializable::class.java)
          }
        Parcelable::class.java.isAssignableFrom(String::class.java) ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, Parcelable::class.java)
          } else {
            bundle.getParcelable<Parcelable>(key)
          }
        else -> error("Unsupported arg class ${String::class}")
      }
    }

    // For example, with key "url" absent and fallback "none", this returns "none"; with a null
    // fallback, it throws IllegalStateException "Missing arg url". The fallback is returned
    // unchecked, even if it is not a String.
    return (value as String?) ?: fallback ?: error("Missing arg $key")
  }
}
