/*
 * Passes the state, modifier, transitions and content straight through to
 * compose.ext.AnimatedVisibilityByState, so callers in this package can import them from here.
 */
package animations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * By default content enters with a fade and expand and leaves with a shrink and fade, each pair
 * joined with + so both run together.
 */
@Composable
fun <T : Any> AnimatedVisibilityByState(
    state: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) = compose.ext.AnimatedVisibilityByState(state, modifier, enter, exit, content)

/**
 * The same spec as compose.ext.tweenMedium, typed for the caller's value type T.
 */
fun <T> tweenMedium(): androidx.compose.animation.core.TweenSpec<T> = compose.ext.tweenMedium()
