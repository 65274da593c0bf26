/*
 * Each declaration forwards to a compose.ext or ext member with its arguments unchanged, and
 * several names share one target. Three getters return the same localViewModelFactoryProvider, two
 * preview functions call ViewWithPreview, and two portrait checks call the same function. The
 * targets are imported under other names, which leaves their own names free for these
 * declarations.
 */
package common

import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import compose.ext.ViewWithPreview
import compose.ext.isLandscapeOrientation
import compose.ext.isPortraitOrientation as portraitOrientation
import compose.ext.localViewModelFactoryProvider
import compose.ext.tweenMedium
import compose.ext.withBackground as backgroundWithPadding
import ext.fadingEdges as edgeFading

// The compose helpers of compose.ext under the names this package's callers use.

val LocalDependencies get() = localViewModelFactoryProvider
/**
 * Reads the same localViewModelFactoryProvider as LocalDependencies on each access.
 */
val LocalAppComponent get() = localViewModelFactoryProvider
val LocalViewModelFactoryProvider get() = localViewModelFactoryProvider

@Composable
fun PreviewOrContent(preview: @Composable () -> Unit, content: @Composable () -> Unit) = ViewWithPreview(preview, content)

@Composable
fun viewWithPreview(preview: @Composable () -> Unit, content: @Composable () -> Unit) = ViewWithPreview(preview, content)

@Composable
fun isLandscape(): Boolean = isLandscapeOrientation()

@Composable
fun isPortrait(): Boolean = portraitOrientation()

@Composable
fun isPortraitOrientation(): Boolean = portraitOrientation()

fun <T> defaultTween(): TweenSpec<T> = tweenMedium()

/**
 * Gives the same medium tween as defaultTween.
 */
fun <T> numberTween(): TweenSpec<T> = tweenMedium()

fun Modifier.withBackground(padding: Dp, color: Color): Modifier = backgroundWithPadding(padding, color)

/**
 * animationSpec has no default here, so every caller must pass one.
 */
@Composable
fun animateLongAsState(targetValue: Long, animationSpec: androidx.compose.animation.core.AnimationSpec<Long>) =
    compose.ext.animateLongAsState(targetValue, animationSpec)

fun Modifier.fadingEdges(size: Dp, color: Color): Modifier = edgeFading(size, color)
