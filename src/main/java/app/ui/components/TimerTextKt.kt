/*
 * Shows a countdown: the remaining milliseconds live in Compose state, a coroutine re-reads the
 * clock, and mapTime formats each value.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ElriDex.AppTheme
import androidx.compose.material3.Text
import kotlinx.coroutines.delay

@Composable
fun TimerText(
    endTimeMs: Long,
    currentTimeMs: () -> Long,
    mapTime:(time:Long)->String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.timer
) {

    // Keyed on endTimeMs, so a new end time resets the state; with end 10000 and clock 4000 it
    // starts at 6000.
    var timeMs by remember(endTimeMs) {
        mutableLongStateOf(endTimeMs - currentTimeMs())
    }

    // Refresh the remaining time every 500 ms until it drops below zero.
    LaunchedEffect(endTimeMs) {
        // An already expired timer starts no loop and keeps its negative value.
        if(timeMs < 0) { return@LaunchedEffect }

        delay(500)

        while(true) {
            timeMs = endTimeMs - currentTimeMs()

            // The negative value set just before breaking is still passed to mapTime and shown.
            if(timeMs < 0) { break }
            delay(500)
        }
    }

    Text(
        text = mapTime(timeMs),
        modifier = modifier,
        style = style
    )
}
