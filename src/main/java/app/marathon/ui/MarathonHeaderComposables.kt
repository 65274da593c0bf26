/*
 * Holds composable lambdas for the marathon header. One renders MarathonHeader from
 * MarathonPartyConfig.userState with a live clock and a countdown formatter. Others render
 * join-state labels.
 */
package app.marathon.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.gzppOvs26GDxxcgHmBkYxaPSdLkS
import app.animation.AnimatedVisibilityByStateScope
import app.datetime.CountdownFormatter

object MarathonHeaderComposables {
    // Preview content: the header driven by the current system time
    private val columnLambda: @Composable (ColumnScope.() -> Unit) = @Composable {
        val countdownFormatter = CountdownFormatter(gzppOvs26GDxxcgHmBkYxaPSdLkS.evWq7ToOEBINw().current)
        val userState = MarathonPartyConfig.userState
        // remember keeps one time-provider lambda across recompositions, so MarathonHeader reads
        // the clock whenever it calls it.
        val currentTime = remember { { System.currentTimeMillis() } }
        // Keyed on countdownFormatter, which is rebuilt on every recomposition, so the bound
        // reference is renewed whenever the new formatter is not equal to the old one.
        val formatFunction = remember(countdownFormatter) { countdownFormatter::getTimerFormattedTime }

        MarathonHeader(
            vo = userState,
            currentTimeMs = currentTime,
            mapTime = formatFunction
        )
    }

    // Preview content: one label for every join state
    private val previewColumnLambda: @Composable (ColumnScope.() -> Unit) = @Composable {
        // Draws one label per JoinState, in the enum's declaration order.
        for (labelState in MarathonHeaderVO.JoinState.entries) {
            LabelAnimation(labelState)
        }
    }

    /**
     * Uses no member of the AnimatedVisibilityByStateScope receiver and hands the given state
     * straight to LabelAnimation.
     */
    val animatedLabelLambda: @Composable (AnimatedVisibilityByStateScope.(MarathonHeaderVO.JoinState) -> Unit) = {
        labelState: MarathonHeaderVO.JoinState ->
        LabelAnimation(labelState)
    }
}
