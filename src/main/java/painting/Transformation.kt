package painting

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import sizing.TradeType

/**
 * Transforms a bitmap into another bitmap.
 */
interface Transformation {

    /**
     * Returns a key that identifies this instance.
     */
    val cacheKey: String

    /**
     * Suspends, and may return null instead of a bitmap, so callers must handle that.
     */
    suspend fun transform(bitmapContext: BitmapPool, input: Bitmap, size: TradeType): Bitmap?
}
