package compose.ext

import animation.AssetTabItem
import animation.ConnectionManager
import animation.SpringSpec
import animation.createConnectionManager
import animation.spring
import app.resources.ids2.Modifier
import kotlinx.coroutines.launch
import drawing.ContentDrawScope
import drawing.DrawScope
import flows.collectEach
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.interaction.InteractionSource
import interaction.PopupType
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Dp

private class RippleNode(
    interactionSource: InteractionSource,
    color: Long,
    radius: Float
) : Modifier.Node(), DrawModifierNode {

    /**
     * Corner radius of the highlight drawn over the content
     */
    private val radius: Float = radius

    /**
     * ripple color
     */
    private val color: Long = color

    /**
     * The interaction source that this ripple should react to
     */
    private val interactionSource: InteractionSource = interactionSource

    /**
     * Used to interpolate between different alpha and scale states for the ripple
     */
    private val easing = FloatEvaluator2()

    private val alphaAnimatable: ConnectionManager<Float, AssetTabItem> = createConnectionManager(0f)

    private val fadeInSpec: SpringSpec<Float>
        get() = spring(1.0f, 1500f)
    private val fadeOutSpec: SpringSpec<Float>
        get() = spring(0.4f, 400f)

    /**
     * Scale factor that shrinks the smaller side of the draw area by the computed radius.
     */
    private fun computeRadius(drawScope: DrawScope): Float {
        val size = drawScope.toDp(Size.minDimension(drawScope.size))

        // Radius is 16 dp up to a 64 dp side, 32 dp from 128 dp, and linear in between.
        val computedRadius = when {
            // small square should use the minimum possible radius
            Dp.compare(size, minSizeThreshold) <= 0 -> minRadius
            // large square should use the maximum radius
            Dp.compare(size, maxSizeThreshold) >= 0 -> maxRadius
            // calculation for somewhere in between
            else -> {
                val progress = Dp.dp(size - minSizeThreshold) / Dp.dp(maxSizeThreshold - minSizeThreshold)
                Dp.dp(minRadius + Dp.dp(Dp.dp(maxRadius - minRadius) * progress))
            }
        }

        // Example: a 96 dp side gives progress (96-64)/64 = 0.5, radius 24, and scale (96-24)/96 =
        // 0.75. A 32 dp side gives (32-16)/32 = 0.5.
        return Dp.dp(size - computedRadius) / size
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
        val scale = easing.interpolate(alphaAnimatable.value, 1f, computeRadius(this))
        val alpha = easing.interpolate(alphaAnimatable.value, 0f, 0.07f)
        val pivot = center

        val context = drawContext
        val previousSize = context.size
        // Restored in finally so the scale never leaks to later draws, even if drawing content
        // throws.
        context.canvas.save()

        try {
            context.transform.scale(scale, scale, pivot)
            drawContent()
            val cornerPx = toPx(radius)
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius.fromPacked(
                    (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL)
                ),
                alpha = alpha
            )
        } finally {
            context.canvas.restore()
            context.size = previousSize
        }
    }

    override fun reset() {
        super<DrawModifierNode>.reset()
    }

    override fun onAttach() {
        // Animate the highlight for every interaction the source emits
        coroutineScope.launch {
            interactionSource.getInteractions().collectEach { interaction ->
                when (interaction) {
                    is PopupType.Direction -> fadeIn()
                    is PopupType.UpdateTournamentReference -> fadeInThenOut()
                    is PopupType.Companion -> burst()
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
            minRadius = Dp.dp(16f)
            maxRadius = Dp.dp(32f)

            // Thresholds are four times the radii: 64 dp and 128 dp.
            minSizeThreshold = Dp.dp(minRadius * 4)
            maxSizeThreshold = Dp.dp(maxRadius * 4)
        }
    }
}
