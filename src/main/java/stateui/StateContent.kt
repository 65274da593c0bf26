package stateui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store.Result2
import app.ui.components.LoadingContent

/** Loading view, retry button or [content], by [state]; see [LoadingContent]. */
@Composable
fun <T> StateContent(
    state: Result2<T>,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) = LoadingContent(state = state, onRetryClick = onRetryClick, modifier = modifier, content = content)
