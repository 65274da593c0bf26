package lanterel.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.event.UiEffect

/** Holds the last effect the toolbar's view model sent, kept across recompositions. */
@Composable
fun rememberScreenRoute(): MutableState<UiEffect?> = remember { mutableStateOf(null) }
