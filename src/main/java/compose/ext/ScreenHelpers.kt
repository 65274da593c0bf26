package compose.ext

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Screen helpers under the names the compose screens call.

/** The view-model factory holder of the composition, read as `LocalDependencies.current`. */
val LocalDependencies get() = localViewModelFactoryProvider

/** Runs [onResume] and [onPause] with the lifecycle of the composition's owner. */
@Composable
fun LifecycleEvents(onResume: () -> Unit = {}, onPause: () -> Unit = {}) =
    LifecycleObserver(onResume = { onResume() }, onPause = { onPause() })

/** [placeholder] in tooling previews, [content] in the app. */
@Composable
fun PlaceholderBox(placeholder: @Composable () -> Unit, content: @Composable () -> Unit) =
    ViewWithPreview(placeholder, content)

@Composable
fun isPortrait(): Boolean = isPortraitOrientation()

@Composable
fun isLandscape(): Boolean = isLandscapeOrientation()

/** Keeps the content out of the display cutout, plus the given paddings. */
fun Modifier.cutoutPadding(start: Dp = 0.dp, end: Dp = 0.dp): Modifier = composed {
    windowInsetsPadding(WindowInsets.displayCutout).padding(start = start, end = end)
}

/** Clickable without a press indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

fun Modifier.appClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

fun <T> defaultTween(): TweenSpec<T> = tweenMedium()

fun floatTween(delayMillis: Int = 0): TweenSpec<Float> = tweenMedium(delayMs = delayMillis)

fun <T> tweenSpec(easing: Easing = LinearEasing): TweenSpec<T> = tweenMedium(easing)

/** One list item per entry, keyed by [Identifiable.key] and typed by [Identifiable.contentType]. */
fun <T : Identifiable> LazyListScope.listItems(
    items: List<T>,
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) = items(items, key = { it.key }, contentType = { it.contentType }, itemContent = itemContent)

fun <T> numberTween(): TweenSpec<T> = tweenMedium()

/** Reports true when the screen's lifecycle owner resumes and false when it pauses. */
@Composable
fun ScreenVisibilityEffect(onVisibilityChanged: (Boolean) -> Unit) =
    LifecycleObserver(onResume = { onVisibilityChanged(true) }, onPause = { onVisibilityChanged(false) })

/** A [color] background in the theme's large rounded shape, with [padding] inside it. */
fun Modifier.roundedBackground(padding: Dp, color: Color): Modifier =
    background(color, RoundedCornerShape(12.dp)).padding(padding)

/** A [color] background with [padding] inside it. */
fun Modifier.withBackground(padding: Dp, color: Color): Modifier = background(color).padding(padding)

/** A [color] panel behind the content, inset by [padding] on the left and right. */
fun Modifier.containerBackground(padding: Dp, color: Color): Modifier = drawBehind {
    val inset = padding.toPx()
    drawRect(color, topLeft = Offset(inset, 0f), size = Size(size.width - 2 * inset, size.height))
}
