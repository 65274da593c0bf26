package app.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimation
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import compose.ext.previewPlaceholder
import compose.ext.viewWithPreview

/**
 * Custom composable that displays a Lottie animation.
 *
 * @param composition The composition to display
 * @param modifier The modifier to apply to the animation
 * @param speed Animation speed multiplier
 * @param iterations Number of times to play the animation
 * @param renderMode Rendering mode
 */
@Composable
fun CustomLottieAnimation(
    composition: LottieComposition?,
    modifier :Modifier = Modifier,
    speed :Float = 1f,
    iterations :Int = Int.MAX_VALUE,
    renderMode : RenderMode = RenderMode.HARDWARE
) {
    // The placeholder gets the same modifier as the animation, so both branches are laid out with
    // the caller's size and position.
    viewWithPreview(
        { previewPlaceholder(modifier) },
        {
            // A null composition is forwarded as is; the default Int.MAX_VALUE iterations keeps
            // the animation looping.
            LottieAnimation(
                composition,
                modifier,
                speed = speed,
                iterations = iterations,
                renderMode = renderMode
            )
        }
    )
}
