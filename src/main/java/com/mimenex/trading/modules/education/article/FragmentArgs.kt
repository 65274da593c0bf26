/*
 * Gives fragments a lazy delegate that reads one typed argument from the arguments bundle on first
 * access. The reified type picks the bundle getter. From API 33 up, the class-checked Serializable
 * and Parcelable overloads are used; below that, the deprecated ones, which is why deprecation
 * warnings are suppressed.
 */
package com.mimenex.trading.modules.education.article

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

@Suppress("DEPRECATION")
@JvmSynthetic
inline fun <reified T : Any> Fragment.args(
    key: String,
    default: T? = null
): Lazy<T> = lazy {
    // Throws if the fragment has no arguments bundle.
    val arguments = requireArguments()
    val value = when (T::class) {
        // Primitive getters return false or zero for a missing key, so the default never applies
        // to these types.
        Boolean::class -> arguments.getBoolean(key)
        Double::class -> arguments.getDouble(key)
        Float::class -> arguments.getFloat(key)
        Int::class -> arguments.getInt(key)
        Long::class -> arguments.getLong(key)
        Bundle::class -> arguments.getBundle(key)
        String::class -> arguments.getString(key)
        CharSequence::class -> arguments.getCharSequence(key)
        // Generic types are erased, so any List is read back as a Serializable and its element
        // type is not checked.
        List::class -> if (Build.VERSION.SDK_INT < 33) {
            arguments.getSerializable(key)
        } else {
            arguments.getSerializable(key, Serializable::class.java)
        }
        else -> when {
            Serializable::class.java.isAssignableFrom(T::class.java) -> if (Build.VERSION.SDK_INT < 33) {
                arguments.getSerializable(key)
            } else {
                arguments.getSerializable(key, Serializable::class.java)
            }
            Parcelable::class.java.isAssignableFrom(T::class.java) -> if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(key, Parcelable::class.java)
            } else {
                arguments.getParcelable<Parcelable>(key)
            }
            else -> error("Unsupported arg class ${T::class}")
        }
    } as T?
    // An absent argument falls back to the default; without one the argument is required
    value ?: default ?: error("Missing arg $key")
}
