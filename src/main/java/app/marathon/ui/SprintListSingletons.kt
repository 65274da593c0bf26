/*
 * Holds composable content lambdas in one object so each is built once: a column of sample sprints
 * that reorders itself on a timer, a phase-label renderer, and a single sample sprint-list item.
 */
package app.marathon.ui

import FYsDdWMIZ4bl4qVcteYEleZI.WGikjOGUyHlClgcxSS8sqo
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

object SprintListSingletons {

    /**
     * The list is remembered so recomposition keeps the current order, and each write to it
     * redraws the items below.
     */
    private val previewColumnContent: @Composable ColumnScope.() -> Unit = {
        val sprintState = remember { mutableStateOf(SprintSamples.sprints) }
        // Reshuffles the sample sprints every three seconds.
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect starts once and loops until its coroutine is cancelled
            // when this content leaves composition.
            while (true) {
                delay(3000)
                // Each shuffle starts from the original samples, not the current order.
                sprintState.value = SprintSamples.sprints.shuffled()
            }
        }
        sprintState.value.forEach {
            // Items get a no-op click handler, so tapping them does nothing.
            sprintItem(it, {}, Modifier.fillMaxWidth())
        }
    }

    val animatedVisibilityContent: @Composable WGikjOGUyHlClgcxSS8sqo.(SprintVo.Phase) -> Unit = {
        sprintLabel(it)
    }

    private val progressContent: @Composable () -> Unit = {

        val sprintListVo = SprintSamples.sprintListVO

        sprintListVoItem(sprintListVo, {}, Modifier.fillMaxWidth())


    }

}
