/*
 * Image request that crops by gravity and optionally rounds corners before loading. into sizes the
 * load from the view, builds the transformations through TransformationFactory and applies them to
 * the stored builder, so a cross-fade set earlier is kept. Equality covers url, radius and
 * gravity.
 */
package app.asset

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation

internal class RoundedCornersImageRequest private constructor(
    override val url: String?,
    private val radius: Int,
    private val gravity: Int
) : ImageRequestBase() {

    override fun into(imageView: ImageView) {
        // Uses the measured size so the crop fits what is actually shown.
        var targetImageViewWidth = imageView.width
        var targetImageViewHeight = imageView.height

        // Fall back to the layout params while the view has not been measured yet.
        if (targetImageViewWidth <= 0 || targetImageViewHeight <= 0) {
            targetImageViewWidth = imageView.layoutParams.width
            targetImageViewHeight = imageView.layoutParams.height
        }

        // MultiTransformation runs these in order, so the crop happens first and the corners are
        // rounded on the cropped bitmap. The rounding entry is null and dropped when radius is 0
        // or less.
        val transformations = listOfNotNull(
            TransformationFactory.createCropTransformation(gravity),
            TransformationFactory.createBlur(radius)
        )

        // Overrides the decode size so the crop targets exactly the view's dimensions.
        request.override(targetImageViewWidth, targetImageViewHeight)
            .transform(MultiTransformation(transformations))
            .into(imageView)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersImageRequest) return false

        if (url != other.url) return false
        if (radius != other.radius) return false
        // Matches hashCode below, which mixes the same three fields with the usual multiplier of
        // 31.
        return gravity == other.gravity
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + radius.hashCode()
        result = 31 * result + gravity.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoundedCornersImageRequest(url=$url, radius=$radius, gravity=$gravity)"
    }

    internal companion object Factory {
        fun create(
            request: RequestBuilder<Drawable>,
            url: String?,
            radius: Int,
            gravity: Int
        ): RoundedCornersImageRequest {
            // Sets the builder before returning, since the constructor cannot receive it.
            return RoundedCornersImageRequest(url, radius, gravity).also { imageRequest ->
                imageRequest.request = request
            }
        }
    }
}
