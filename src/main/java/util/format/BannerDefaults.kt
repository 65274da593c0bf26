package util.format

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal
import dimension.FloatUtils
import layout.ClampedInt
import layout.IntFormatter
import androidx.compose.ui.Modifier
import kotlin.math.min

/**
 * Both are handed kotlin.math.min as a function reference.
 */
val minDigitsHolder = ClampedInt(::min)
val formatter = IntFormatter(::min)
/**
 * Its factory yields true every time.
 */
private val alwaysTrueState: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

// Holds a default value of 48.
val zeroPaddedState: ProvidableCompositionLocal<FloatUtils> = compositionLocalOf {
    FloatUtils(48)
}

// Appends the shared modifier element to this modifier chain.
fun Modifier.withSharedModifier(): Modifier = then(SharedModifier)
