/*
 * Turns view gravity flags and a corner radius into the Glide transformations that
 * RoundedCornersImageRequest applies.
 */
package app.asset

import android.view.Gravity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

internal object TransformationFactory {

    fun createBlur(radius: Int): RoundedCorners? {
        // Returns null for a radius of 0 or less so listOfNotNull drops it.
        return if (radius > 0) RoundedCorners(radius) else null
    }

    // Maps gravity flags to crop offsets: 0 = start, 0.5 = center, 1 = end.
    fun createCropTransformation(gravity: Int): CropTransformation {
        var cropXAxis = 0f
        var cropYAxis = 0f
        // Gravity.LEFT and RIGHT share a bit, so RIGHT fails this full-mask test and yields 0.5,
        // then the next check adds 0.5. That gives 0 for LEFT, 1 for RIGHT and 0.5 for neither.
        if ((gravity and Gravity.LEFT) == Gravity.LEFT) {
            cropXAxis = 0f
        } else {
            cropXAxis = 0.5f
        }

        if ((gravity and Gravity.RIGHT) == Gravity.RIGHT) {
            cropXAxis += 0.5f
        }

        // Same scheme on y: TOP gives 0, BOTTOM gives 0.5 + 0.5 = 1, and CENTER or no vertical
        // flag gives 0.5.
        if ((gravity and Gravity.TOP) != Gravity.TOP) {
            cropYAxis = 0.5f
        } else {
            cropYAxis = 0f
        }

        if ((gravity and Gravity.BOTTOM) == Gravity.BOTTOM) {
            cropYAxis += 0.5f
        }

        return CropTransformation(cropXAxis, cropYAxis)
    }
}
