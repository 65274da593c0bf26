/*
 * Re-exports compose.ext helpers under the names this package uses. Each function and the
 * LocalDependencies property passes its arguments straight through and adds no logic.
 */
package ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import compose.ext.ViewWithPreview
import compose.ext.localViewModelFactoryProvider
import compose.ext.roundedBackground as roundedBackgroundWithPadding

// The compose helpers of compose.ext under the names this package's callers use.

val LocalDependencies get() = localViewModelFactoryProvider

/**
 * PreviewOrContent and viewWithPreview make the same ViewWithPreview call, so callers can use
 * either one.
 */
@Composable
fun PreviewOrContent(preview: @Composable () -> Unit, content: @Composable () -> Unit) = ViewWithPreview(preview, content)

@Composable
fun viewWithPreview(preview: @Composable () -> Unit, content: @Composable () -> Unit) = ViewWithPreview(preview, content)

/**
 * The call is qualified with compose.ext because an unqualified call would resolve to this
 * function and recurse.
 */
@Composable
fun ScreenVisibilityEffect(onVisibilityChanged: (Boolean) -> Unit) = compose.ext.ScreenVisibilityEffect(onVisibilityChanged)

/**
 * The import alias stops this extension from calling itself, and the receiver is passed on
 * implicitly as this.
 */
fun Modifier.roundedBackground(padding: Dp, color: Color): Modifier = roundedBackgroundWithPadding(padding, color)

/**
 * The call is qualified for the same reason as ScreenVisibilityEffect: without compose.ext it
 * would call itself.
 */
fun <T> tweenSpec(easing: androidx.compose.animation.core.Easing): androidx.compose.animation.core.TweenSpec<T> =
    compose.ext.tweenSpec(easing)
