/*
 * Turns an ImageRequest into a Glide load: its data, placeholder, error and fallback drawables and
 * transformations go on one Glide request that loads into the request's view. The returned
 * disposable clears that Glide target.
 */
package app.image.request

import android.content.Context
import android.graphics.Bitmap
import app.image.transform.Transformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.runBlocking
import sizing.CashierCouponsRepository
import sizing.TradeType
import java.security.MessageDigest

/** Loads [ImageRequest]s into their views through Glide. */
class ImageLoader(private val context: Context) {

    fun enqueue(request: ImageRequest): ImageDisposable {
        // Without a view nothing loads, and the disposable does nothing.
        val view = request.target ?: return ImageDisposable {}
        var builder = Glide.with(context).load(request.data)
            .placeholder(request.placeholder)
            .error(request.error)
            .fallback(request.fallback)
        if (request.transformations.isNotEmpty()) {
            builder = builder.transform(MultiTransformation(request.transformations.map(::GlideTransformation)))
        }
        val target = builder.into(view)
        return ImageDisposable { Glide.with(context).clear(target) }
    }

    /** Runs a [Transformation] where Glide transforms its bitmaps (off the main thread). */
    private class GlideTransformation(private val transformation: Transformation) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
            runBlocking { transformation.transform(toTransform, TradeType(outWidth.dimension(), outHeight.dimension())) }

        /**
         * Sizes Glide does not fix (0 or less, or SIZE_ORIGINAL) become Undefined; an outWidth of
         * 200 becomes Fixed(200).
         */
        private fun Int.dimension(): CashierCouponsRepository =
            if (this > 0 && this != Target.SIZE_ORIGINAL) CashierCouponsRepository.Fixed(this) else CashierCouponsRepository.Undefined

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(transformation.cacheKey.toByteArray())
        }

        /**
         * Glide's caches compare transformations with equals and hashCode, so two wrappers with
         * the same cacheKey count as the same transformation.
         */
        override fun equals(other: Any?): Boolean =
            other is GlideTransformation && other.transformation.cacheKey == transformation.cacheKey

        override fun hashCode(): Int = transformation.cacheKey.hashCode()
    }
}
