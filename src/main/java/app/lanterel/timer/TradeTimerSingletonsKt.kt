/*
 * Provides a one-line caption text for animated content and a looping demo that feeds TradeTimer,
 * stepping a remembered progress every 200 ms and deriving its countdown label.
 */
package app.lanterel.timer

import ElriDex.AppTheme
import kotlinx.coroutines.delay
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import androidx.compose.material3.Text

val timerTextContent: @Composable AnimatedContentScope.(text: String) -> Unit = { text ->
    Text(
        text = text,
        color = AppTheme.typography.captionMedium1.color,
        maxLines = 1,
        style = AppTheme.typography.captionMedium1,
    )
}

/**
 * The label is 5 minus 5 times progress, rounded, so progress 0.4 shows "3".
 */
private val progressBarContent: @Composable () -> Unit = {
    var progress by remember { mutableFloatStateOf(0f) }

    LaunchedEffect(Unit) {
        delay(200.milliseconds)
        // This loop runs until the effect's coroutine is cancelled when this content leaves
        // composition.
        while (true) {
            progress = if (progress < 1f) {
                progress + 0.05f // 每次增加 0.05
            } else {
                0f // 循环到 0
            }
            delay(200.milliseconds)
        }
    }

    TradeTimer(
        TradeTimerVO(
            progress = progress, // 动画进度
            text = (5f - (5f * progress)).roundToInt().toString() // 动态文本
        )
    )
}
