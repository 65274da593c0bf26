package util.format

import androidx.compose.runtime.MY0RtTdBRtw3qTw
import androidx.compose.runtime.Nkh4L8ZiBLsC0ITJkLARX
import dimension.FloatUtils
import layout.ClampedInt
import layout.IntFormatter
import ui.Modifier
import kotlin.math.min

/**
 * Both are handed kotlin.math.min as a function reference.
 */
val minDigitsHolder = ClampedInt(::min)
val formatter = IntFormatter(::min)
/**
 * Its factory yields true every time.
 */
private val alwaysTrueState: Nkh4L8ZiBLsC0ITJkLARX<Boolean> = MY0RtTdBRtw3qTw { true }

// Holds a default value of 48.
val zeroPaddedState: Nkh4L8ZiBLsC0ITJkLARX<FloatUtils> = MY0RtTdBRtw3qTw {
    FloatUtils(48)
}

// Appends the shared modifier element to this modifier chain.
fun Modifier.withSharedModifier(): Modifier = then(SharedModifier)
