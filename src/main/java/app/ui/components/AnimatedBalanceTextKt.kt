/*
 * Shows a Long balance as text that counts toward each new value while briefly tinting and scaling
 * it. Three remembered Animatables hold the counted number, the color and the scale. A
 * LaunchedEffect keyed on balance runs all three animations together, waits a hold time, then
 * eases the color and scale back to rest. Text reads every Animatable, so each animation frame
 * recomposes it and formats the number through mapBalance. A new balance cancels the running
 * effect, and the next one starts from whatever number is on screen.
 */
package app.ui.components

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import motion.countingSpec
import motion.highlightSpec
import ElriDex.AppTheme

// How long the highlight is held before settling back
private val IncreaseHoldDuration = 300.milliseconds
/**
 * With no hold, a decrease starts settling back as soon as its highlight and count both finish.
 */
private val DecreaseHoldDuration = 0.milliseconds

// A Float holds a balance above 2^24 only roughly, so the exact target is shown once the count is on it.
private fun shownBalance(count: Float, target: Long) = if (count == target.toFloat()) target else count.toLong()

@Composable
fun AnimatedBalanceText(
    balance: Long,
    mapBalance: (Long) -> String,
    modifier: Modifier = Modifier,
    scaleUp: Float = 1.2f,
    scaleDown: Float = 0.95f,
    color: Color = AppTheme.colors.text,
    increaseColor: Color = AppTheme.colors.positive,
    decreaseColor: Color = AppTheme.colors.negative,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = LocalTextStyle.current.lineHeight,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // The count runs as a Float, and shownBalance turns it back into a Long for display and
    // comparison.
    val animatedBalance = remember { Animatable(balance.toFloat()) }
    // The balance the count runs to, shown exactly once the count reaches it.
    var countTarget by remember { mutableLongStateOf(balance) }
    val animatedColor = remember { Animatable(color) }
    val scale = remember { Animatable(1f) }

    LaunchedEffect(balance) {
        // Comparing with the shown value lets an interrupted count change direction: mid-count at
        // 150 on its way to 200, a new balance of 120 is treated as a decrease.
        val currentBalance = shownBalance(animatedBalance.value, countTarget)
        // This also matches on first composition, since the count starts at the balance. Snapping
        // clears any tint or scale left by a cancelled effect.
        if (balance == currentBalance) {
            animatedColor.snapTo(color)
            scale.snapTo(1f)
            return@LaunchedEffect
        }

        val isIncreasing = balance > currentBalance
        val highlightColor = if (isIncreasing) increaseColor else decreaseColor
        val targetScale = if (isIncreasing) scaleUp else scaleDown
        val holdTime = if (isIncreasing) IncreaseHoldDuration else DecreaseHoldDuration
        // Tween lengths are in milliseconds, so settling back takes twice as long after a rise as
        // after a fall.
        val resetDurationMillis = if (isIncreasing) 2000 else 1000

        // Highlight and count towards the new balance at the same time
        countTarget = balance
        // coroutineScope returns only after all three animations end, so the hold below starts
        // once the slowest one finishes.
        coroutineScope {
            launch { animatedColor.animateTo(highlightColor, highlightSpec()) }
            launch { scale.animateTo(targetScale, highlightSpec()) }
            launch { animatedBalance.animateTo(balance.toFloat(), countingSpec()) }
        }

        delay(holdTime)

        // Settle back to the resting color and size
        coroutineScope {
            launch { animatedColor.animateTo(color, tween(resetDurationMillis)) }
            launch { scale.animateTo(1f, tween(resetDurationMillis)) }
        }
    }

    // graphicsLayer scales only the drawing and not the layout size, so enlarged text can spill
    // past its bounds.
    Text(
        text = mapBalance(shownBalance(animatedBalance.value, countTarget)),
        modifier = modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value),
        color = animatedColor.value,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = style
    )
}
