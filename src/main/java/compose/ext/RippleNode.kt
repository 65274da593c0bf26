package compose.ext

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.dp

internal class RippleNode(
    interactionSource: InteractionSource,
    color: Color,
    radius: Float
) : Modifier.Node(), DrawModifierNode {

    /**
     * Corner radius of the highlight drawn over the content
     */
    private val radius: Float = radius

    /**
     * ripple color
     */
    private val color: Color = color

    /**
     * The interaction source that this ripple should react to
     */
    private val interactionSource: InteractionSource = interactionSource

    /**
     * Used to interpolate between different alpha and scale states for the ripple
     */
    private val easing = FloatEvaluator2()

    private val alphaAnimatable: Animatable<Float, AnimationVector1D> = Animatable(0f)

    private val fadeInSpec: SpringSpec<Float>
        get() = spring(1.0f, 1500f)
    private val fadeOutSpec: SpringSpec<Float>
        get() = spring(0.4f, 400f)

    /**
     * Scale factor that shrinks the smaller side of the draw area by the computed radius.
     */
    private fun computeRadius(drawScope: DrawScope): Float {
        val size = with(drawScope) { drawScope.size.minDimension.toDp().value }

        // Radius is 16 dp up to a 64 dp side, 32 dp from 128 dp, and linear in between.
        val computedRadius = when {
            // small square should use the minimum possible radius
            size <= minSizeThreshold -> minRadius
            // large square should use the maximum radius
            size >= maxSizeThreshold -> maxRadius
            // calculation for somewhere in between
            else -> {
                val progress = (size - minSizeThreshold) / (maxSizeThreshold - minSizeThreshold)
                minRadius + (maxRadius - minRadius) * progress
            }
        }

        // Example: a 96 dp side gives progress (96-64)/64 = 0.5, radius 24, and scale (96-24)/96 =
        // 0.75. A 32 dp side gives (32-16)/32 = 0.5.
        return (size - computedRadius) / size
    }

    private suspend fun fadeIn() {
        alphaAnimatable.animateTo(targetValue = 1.0f, animationSpec = fadeInSpec)
    }

    private suspend fun fadeInThenOut() {
        // Finish fading in before fading out
        if (alphaAnimatable.value < 1.0f) {
            fadeIn()
        }
        alphaAnimatable.animateTo(0.0f, fadeOutSpec)
    }

    private suspend fun burst() {
        // Bring the alpha up to at least half before fading out
        if (alphaAnimatable.value < 0.5f) {
            alphaAnimatable.animateTo(0.5f, fadeInSpec)
        }
        alphaAnimatable.animateTo(0.0f, fadeOutSpec)
    }

    override fun ContentDrawScope.draw() {
        // At value 0 content draws unscaled with an invisible overlay; at 1 it shrinks to the
        // computed factor under a 0.07-alpha overlay.
        val scale = easing.evaluate(alphaAnimatable.value, 1f, computeRadius(this))
        val alpha = easing.evaluate(alphaAnimatable.value, 0f, 0.07f)
        val pivot = center

        val context = drawContext
        val previousSize = context.size
        // Restored in finally so the scale never leaks to later draws, even if drawing content
        // throws.
        context.canvas.save()

        try {
            context.transform.scale(scale, scale, pivot)
            drawContent()
            val cornerPx = radius.dp.toPx()
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(cornerPx),
                alpha = alpha
            )
        } finally {
            context.canvas.restore()
            context.size = previousSize
        }
    }

    override fun onReset() {
        super.onReset()
    }

    override fun onAttach() {
        // Animate the highlight for every interaction the source emits
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> fadeIn()
                    is PressInteraction.Release -> fadeInThenOut()
                    is PressInteraction.Cancel -> burst()
                }
            }
        }
    }

    companion object {

        private val minRadius: Float
        private val maxRadius: Float
        private val minSizeThreshold: Float
        private val maxSizeThreshold: Float

        init {
            minRadius = 16f
            maxRadius = 32f

            // Thresholds are four times the radii: 64 dp and 128 dp.
            minSizeThreshold = minRadius * 4
            maxSizeThreshold = maxRadius * 4
        }
    }
}
