/*
 * Renders the in-app update entry as a menu item button whose trailing slot shows a circular
 * progress indicator with a percentage label whenever a progress value is present. At runtime the
 * state comes from InAppUpdateViewModel, is mapped to a MenuItemState, and a click calls
 * refreshUpdate. In preview, a fixed list of banner states is cycled instead. Both paths end in
 * renderInAppUpdateContent, which wraps the indicator in an animated visibility that keeps showing
 * the last percentage while it animates out.
 */
package app.inappupdate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.runtime.State
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import inappupdate.InAppUpdateViewModel
import components.menu.MenuItemButton
import components.menu.TabSelectionEvent
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.compose.collectAsState
import profile.menu2.MenuItemState
import ui.common.LocalDependencies
import ui.common.tweenSpec
import ui.common.viewWithPreview
import ElriDex.AppTheme

@Composable
fun showInAppUpdate(
    modifier: Modifier = Modifier,
) {
    // LocalDependencies and the view model are read only inside the content lambda, while the
    // preview lambda uses only the static banner data.
    viewWithPreview(
        preview = { previewInAppUpdateContent(modifier) },
        content = {
            val viewModel: InAppUpdateViewModel = viewModel(factory = LocalDependencies.current.viewModelFactory)
            val uiState by viewModel.collectAsState()
            val item = viewModel.uiStateMapper.toUiModel(uiState)
            val onClick = remember(viewModel) { viewModel::refreshUpdate }
            renderInAppUpdateContent(item, onClick, modifier)
        }
    )
}

@Composable
private fun previewInAppUpdateContent(
    modifier: Modifier = Modifier
) {
    // The state starts at bannerItem, then the loop assigns each entry of banners in turn, waiting
    // before each one, and starts again from the first entry after the last.
    var item by remember { mutableStateOf(InAppUpdateBanners.bannerItem) }
    // Cycles through the preview states every two seconds.
    LaunchedEffect(Unit) {
        while (true) {
            InAppUpdateBanners.banners.forEach {
                delay(2_000)
                item = it
            }
        }
    }
    // doNothing is passed as a function reference, so clicks in preview have no effect.
    renderInAppUpdateContent(item, ::doNothing, modifier)
}

@Composable
private fun renderInAppUpdateContent(
    item: MenuItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // MenuItemButton reports a TabSelectionEvent, which is dropped here so that only onClick runs;
    // remembering by onClick keeps this adapter lambda the same until onClick itself changes.
    val onItemClick = remember(onClick) { { _: TabSelectionEvent -> onClick() } }
    MenuItemButton(
        vo = item.menuListItem,
        onClick = onItemClick,
        modifier = modifier
    ) {
        // When item.progress turns null, the indicator fades, scales and shrinks toward the centre
        // instead of vanishing at once.
        AnimatedVisibilityIfNotNull(
            item.progress,
            enter = fadeIn() + scaleIn() + expandIn(expandFrom = Alignment.Center),
            exit = fadeOut() + scaleOut() + shrinkOut(shrinkTowards = Alignment.Center)
        ) { progress ->
            renderProgressIndicator(progress)
        }
    }
}

@Composable
internal fun renderProgressIndicator(progress:Int) {
    Box(contentAlignment = Alignment.Center) {
        // progress is read as a percentage, so 40 becomes 0.4; only the lower bound is clamped, so
        // 0 becomes 0.001.
        val animatedProgress by animateFloatAsState(
            targetValue = (progress / 100f).coerceAtLeast(0.001f),
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
        )
        val pulseAlpha by rememberPulseAlpha()
        // pulseAlpha is read inside the graphicsLayer block, so the pulse changes the layer's
        // alpha independently of the animated progress fraction.
        CircularProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .size(AppTheme.iconSizes.large)
                .graphicsLayer { alpha = pulseAlpha },
            color = AppTheme.colors.strokeAccent,
            strokeWidth = 2.dp,
            trackColor = Color.Transparent
        )
        // The label counts through whole numbers toward progress with linear easing, so going from
        // 20 to 60 it passes 21, 22 and so on instead of jumping.
        val animatedPercent by animateIntAsState(
            targetValue = progress,
            animationSpec = tweenSpec(LinearEasing)
        )
        Text(
            text = "$animatedPercent%",
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption
        )
    }
}

private fun doNothing() = Unit

// Shows [content] for the last non-null [value], animating in when it appears and out when it
// turns null.
@Composable
private fun <T : Any> AnimatedVisibilityIfNotNull(
    value: T?,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable (T) -> Unit,
) {
    var lastValue by remember { mutableStateOf(value) }
    // lastValue is overwritten during composition whenever value is non-null, so it holds the most
    // recent non-null value; it starts as the first value passed, which may be null.
    if (value != null) lastValue = value
    AnimatedVisibility(visible = value != null, enter = enter, exit = exit) {
        // During the exit transition, value is already null but lastValue still holds the last
        // percentage, so the content keeps drawing it until the animation finishes.
        lastValue?.let { content(it) }
    }
}

// An alpha that pulses between full and half opacity while the indicator is shown.
@Composable
private fun rememberPulseAlpha(): State<Float> =
    rememberInfiniteTransition(label = "pulse").animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "pulseAlpha",
    )
