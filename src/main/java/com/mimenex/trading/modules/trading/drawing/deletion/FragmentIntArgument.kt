/*
 * Reads one Int argument from a fragment's arguments bundle each time it is invoked, serving as a
 * lazy argument supplier. Because argumentClass is fixed to Int::class, the when resolves to the
 * getInt branch. Each other branch reads the value with the matching Bundle getter and casts it. A
 * null result falls back to defaultValue and then to an error.
 */
package com.mimenex.trading.modules.trading.drawing.deletion

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KClass

class FragmentIntArgument(
    private val receiver: Fragment,
    private val argumentName: String,
    private val defaultValue: Any?
) : Function0<Int?> {
    /**
     * Returns a non-null Int even though the declared supertype allows null, because the elvis
     * chain at the end throws instead of yielding null.
     */
    override fun invoke(): Int {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        val intent = receiver.requireArguments()
        @Suppress("MoveVariableDeclarationIntoWhen")
        val argumentClass: KClass<*> = Int::class

        return when (argumentClass) {
            Boolean::class -> intent.getBoolean(argumentName) as Int?
            Double::class -> intent.getDouble(argumentName) as Int?
            Float::class -> intent.getFloat(argumentName) as Int?
            Int::class -> intent.getInt(argumentName) as Int?
            Long::class -> intent.getLong(argumentName) as Int?
            Bundle::class -> intent.getBundle(argumentName) as Int?
            String::class -> intent.getString(argumentName) as Int?
            CharSequence::class -> intent.getCharSequence(argumentName) as Int?
            List::class -> {
                // API levels below 33 use the untyped getter, and TIRAMISU and later use the
                // overload that takes the expected class.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializable(argumentName) as Int?
                } else {
                    intent.getSerializable(argumentName, Serializable::class.java) as Int?
                }
            }
            else -> {
                when {
                    // Reached only for classes not listed above; Serializable is checked before
                    // Parcelable, so a type implementing both is read as Serializable.
                    Serializable::class.java.isAssignableFrom(Int::class.javaObjectType) -> {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            intent.getSerializable(argumentName) as Int?
                        } else {
                            intent.getSerializable(argumentName, Serializable::class.java) as Int?
                        }
                    }
                    Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) -> {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelable<Parcelable>(argumentName) as Int?
                        } else {
                            intent.getParcelable(argumentName, Parcelable::class.java) as Int?
                        }
                    }
                    else -> error("Unsupported arg class ${Int::class}")
                }
            }
        } ?: (defaultValue as Int?) ?: error("Missing arg $argumentName")
    }
}
