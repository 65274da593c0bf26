package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store.Result2
import ElriDex.AppTheme
import app.ui.status.RetryButton

/**
 * Shows the last loaded data while a reload is in progress. On failure only the retry button
 * is shown.
 */
@Composable
fun <T> LoadingContent(
    state: Result2<T>,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(AppTheme.paddings.medium),
    loading: @Composable () -> Unit = { LoadingView(contentModifier) },
    retryButton: @Composable () -> Unit = { RetryButton(onRetryClick) },
    content: @Composable (T, Boolean) -> Unit
) {
    Box(modifier = modifier) {
        val data = state.data
        // Failure is checked first, so the retry button replaces any earlier data that is still
        // held.
        if (state is Result2.Failure) {
            retryButton()
        } else if (data != null) {
            // The flag is true only while a reload runs over earlier data.
            content(data, state is Result2.Loading)
        } else {
            // Reached when there is no data yet, including a Success whose data is null.
            loading()
        }
    }
}

/**
 * Generic loading, content and retry UI component that uses the [Result2.Success]
 * state to render the final content.
 */
@Composable
fun <T> LoadingContent(
    state: Result2<T>,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(AppTheme.paddings.medium),
    loading: @Composable () -> Unit = { LoadingView(contentModifier) },
    retryButton: @Composable () -> Unit = { RetryButton(onRetryClick) },
    content: @Composable (T) -> Unit
) {
    Box(modifier = modifier) {
        // Unlike the overload above, Loading always shows the loading view, even when earlier data
        // exists.
        when (state) {
            is Result2.Loading -> loading()
            is Result2.Failure -> retryButton()
            is Result2.Success<T> -> content(state.data)
        }
    }
}

/** The [Result2.Success]-only [LoadingContent] in the form the screens call it: [onRetry], and [errorContent] on failure. */
@Composable
fun <T> LoadingContent(
    state: Result2<T>,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    errorContent: @Composable () -> Unit = { RetryButton(onRetry) },
    content: @Composable (T) -> Unit
) = LoadingContent(state = state, onRetryClick = onRetry, modifier = modifier, retryButton = errorContent, content = content)

/** The same as [LoadingContent], with the state named [result]. */
@Composable
fun <T> ResultContent(
    result: Result2<T>,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit
) = LoadingContent(state = result, onRetryClick = onRetry, modifier = modifier, content = content)
