package app.pulse

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Paint as createPaint
import androidx.compose.ui.node.DrawModifierNode

/**
 * A modifier node that draws its content into a layer whose alpha and color matrix
 * are animated each time [key] is collected.
 */
internal class ShimmerPainter(
    var key: State<Any>,
    /** Duration (ms) of the slowest animation; the other two run for fractions of it. */
    var durationMs: Int,
) : Modifier.Node(), DrawModifierNode {

    // Animated values: layer alpha and the two color matrix parameters
    private val firstAlpha = Animatable(1f)
    private val secondAlpha = Animatable(1f)
    private val thirdAlpha = Animatable(1f)

    // Reused color matrix to avoid allocation
    private val matrix = ColorMatrix()

    // Paint used to apply alpha and color filter
    private val graphicsLayer: Paint =
        createPaint()

    override fun ContentDrawScope.draw() {
        val a1 = firstAlpha.value
        val a2 = secondAlpha.value
        val a3 = thirdAlpha.value

        // At zero layer alpha the content would be invisible, so the layer and content draw are
        // skipped entirely.
        if (a1 > 0f) {
            matrix.applySaturation(a2)
            matrix.applyBrightness(a3)
            graphicsLayer.colorFilter = ColorFilter.colorMatrix(matrix)
            graphicsLayer.alpha = a1

            // Draw the content into a layer that applies the paint
            drawContext.canvas.saveLayer(size.toRect(), graphicsLayer)
            drawContent()
            drawContext.canvas.restore()
        }
    }

    override fun onAttach() {
        coroutineScope.launch {
            // collectLatest cancels running animations when a new key arrives, so each one
            // restarts from the snapped values of 1.
            snapshotFlow { key.value }.collectLatest {
                // Reset all values before animating
                firstAlpha.snapTo(1f)
                secondAlpha.snapTo(1f)
                thirdAlpha.snapTo(1f)

                // Dispatch new animations
                coroutineScope {
                    launch {
                        // With durationMs 1000 the runs last 500, 750 and 1000 ms; once this
                        // reaches zero nothing is drawn, so the other two show only in the first
                        // half.
                        firstAlpha.animateTo(0f, tween(durationMs / 2))
                    }

                    launch {
                        // Multiplying before dividing keeps precision: 10 gives 7, not 10 * (3 /
                        // 4) = 0.
                        secondAlpha.animateTo(0.8f, tween(durationMs * 3 / 4))
                    }

                    launch {
                        thirdAlpha.animateTo(0f, tween(durationMs))
                    }
                }
            }
        }
    }
}
