/*
 * Carries the corner, translation, rotation and scale values returned by
 * DismissableViewTransformer.transform.
 */
package app.ui.dismissable

internal data class DismissableViewTransformData(
    val cornerFactor: Float,
    val translationX: Float,
    val translationY: Float,
    val rotationX: Float,
    val rotationY: Float,
    val scale: Float
)
