/*
 * Supplies a DepositProposal fragment argument through a no-argument function that reads the
 * Bundle each time it is invoked. requireArguments throws if the fragment has no arguments at all.
 */
package com.mimenex.trading.modules.trading.deposit.proposal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.deposit.sheet.DepositProposal
import java.io.Serializable
import kotlin.reflect.KClass

// Reads the DepositProposal argument from the fragment's arguments, falling back to the given default.
class DepositProposalArgumentReader(
  private val fragment: Fragment,
  private val key: String,
  private val fallback: Any?,
) : () -> Any? {
  override fun invoke(): Any? {
    val bundle = fragment.requireArguments()
    val argClass: KClass<*> = DepositProposal::class
    // The Bundle getter is picked by matching the argument class; classes not listed fall to the
    // else block, which tries Serializable before Parcelable.
    val value: Any? = when (argClass) {
      Int::class -> bundle.getInt(key)
      Long::class -> bundle.getLong(key)
      Double::class -> bundle.getDouble(key)
      Float::class -> bundle.getFloat(key)
      Boolean::class -> bundle.getBoolean(key)
      String::class -> bundle.getString(key)
      Bundle::class -> bundle.getBundle(key)
      CharSequence::class -> bundle.getCharSequence(key)
      List::class -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        bundle.getSerializable(key)
      } else {
        bundle.getSerializable(key, Serializable::class.java)
      }
      else -> when {
        Serializable::class.java.isAssignableFrom(DepositProposal::class.java) ->
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key)
          } else {
            bundle.getSerializable(key, Serializable::class.java)
          }
        Parcelable::class.java.isAssignableFrom(DepositProposal::class.java) ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, Parcelable::class.java)
          } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(key)
          }
        else -> error("Unsupported arg class ${DepositProposal::class}")
      }
    }
    // A stored value that is not a DepositProposal fails the cast. A null value returns the
    // fallback, and if the fallback is also null an IllegalStateException names the key.
    return (value as DepositProposal?) ?: fallback ?: error("Missing arg $key")
  }
}
