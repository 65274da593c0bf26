/*
 * Maps a horizontal touch position and a vertical drag distance to a DismissableViewTransformData.
 * The drag is turned into a progress value by one of two interpolators, chosen by whether the drag
 * has reached distanceYLimit. Rotation and horizontal offset come from how far x sits from the
 * center.
 */
package app.ui.dismissable

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.ranges.coerceAtMost

internal class DismissableViewTransformer constructor(
    width: Float,
    private val distanceYLimit: Float,
    private val preDismissInterpolator: Interpolator = AccelerateInterpolator(),
    private val postDismissInterpolator: Interpolator = LinearInterpolator()
) {
    private val halfWidth = 0.5f * width
    private val rotationFactor = width * 0.1f


    companion object

    fun transform(x: Float, distanceY: Float): DismissableViewTransformData {
        // Below the limit the accelerating curve is used. At or past it the linear curve is used,
        // so progress can go above 1.
        val interpolator =
            if (distanceY < distanceYLimit) {
                preDismissInterpolator
            } else {
                postDismissInterpolator
            }
        val progress = interpolator.getInterpolation(distanceY / distanceYLimit)

        // Everything except translationY and scale uses this capped value. The corner factor
        // reaches 1 at half progress, so a factor of 0.3 gives 0.6.
        val factor = progress.coerceAtMost(1f)
        val cornerFactor = (factor / 0.5f).coerceAtMost(1f)

        // x is normalized to -1..1 around the center. With x at the right edge and factor 1, the
        // view shifts by a tenth of the width.
        val translationX = ((x - halfWidth) / halfWidth * factor) * rotationFactor
        val translationY = progress * distanceYLimit

        val rotationX = factor * 0.5f
        val rotationY = -((x - halfWidth) / halfWidth * factor) * 4f

        // The scale drops only once progress reaches 1, which means the drag is at least
        // distanceYLimit.
        val scale = if (progress < 1f) 1f else 0.85f

        return DismissableViewTransformData(
            cornerFactor = cornerFactor,
            translationX = translationX,
            translationY = translationY,
            rotationX = rotationX,
            rotationY = rotationY,
            scale = scale
        )
    }
}
