package app.image.transform

import android.graphics.Bitmap
import sizing.TradeType

/**
 * A function that transforms an [input] Bitmap into an output Bitmap.
 */
interface Transformation {

    /** A key that identifies this transformation. */
    val cacheKey: String

    /**
     * Apply this transformation to [input].
     *
     * @param input The [Bitmap] that will be transformed.
     * @param size The resolved size to transform [input] to.
     * @return The transformed Bitmap.
     */
    suspend fun transform(input: Bitmap, size: TradeType): Bitmap
}
