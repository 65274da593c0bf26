package app.pulse

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Draw node that fades its content in through three animated values feeding a layer paint,
 * restarting the animation each time the key's value changes.
 */
private class PulseEffect(
    var key: State<Any?>,
    var durationMs: Int
): Modifier.Node(), DrawModifierNode {

    /**
     * Used as the layer alpha, so the content fades in from invisible over the first half of the
     * duration.
     */
    private val startAlpha = Animatable(0f)

    private val midAlpha = Animatable(0.8f)

    private val endAlpha = Animatable(0f)

    private val transformMatrix = ColorMatrix()

    private val graphicsLayer = Paint()

    override fun ContentDrawScope.draw() {
        // Reading the Animatable values during draw lets Compose redraw this node on each
        // animation frame.
        val start = startAlpha.value
        val mid = midAlpha.value
        val end = endAlpha.value

        // Once every value has reached 1, the content is drawn directly without an offscreen
        // layer.
        if (start >= 1f && mid >= 1f && end >= 1f) {
            drawContent()
            return
        }

        applyScale(transformMatrix, mid)
        applyTranslate(transformMatrix, end)

        graphicsLayer.colorFilter = ColorFilter.colorMatrix(transformMatrix)
        graphicsLayer.alpha = start

        // saveLayer composites everything drawn before restore through the paint, so the filter
        // and alpha act on the content as one image clipped to the node's size.
        drawContext.canvas.saveLayer(size.toRect(), graphicsLayer)
        drawContent()
        drawContext.canvas.restore()
    }

    override fun onAttach() {
        coroutineScope.launch {
            // Restart the pulse from its initial values whenever the key changes.
            snapshotFlow { key.value }.collectLatest {
                // collectLatest cancels a running pulse when the key changes again, so each new
                // pulse starts from these snapped values.
                startAlpha.snapTo(0f)
                midAlpha.snapTo(0.8f)
                endAlpha.snapTo(0f)

                // The nested scope suspends until all three animations finish; durationMs 400
                // gives 200, 300 and 400 ms, and integer division turns durationMs 1 into 0, 0 and
                // 1 ms.
                kotlinx.coroutines.coroutineScope {
                    launch {
                        startAlpha.animateTo(1f, tween(durationMs / 2))
                    }

                    launch {
                        midAlpha.animateTo(1f, tween(durationMs * 3 / 4))
                    }

                    launch {
                        endAlpha.animateTo(1f, tween(durationMs))
                    }
                }
            }
        }
    }
}
