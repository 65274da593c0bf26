/*
 * Image request that holds a prepared Glide builder plus its url and adds no transformation of its
 * own; loading and cross-fade come from ImageRequestBase.
 */
package app.asset

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

internal class GlideImageRequest private constructor(
    override val url: String?
) : ImageRequestBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideImageRequest) return false

        // Equality and hash depend only on url, so two requests with different builders but the
        // same url are equal.
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GlideImageRequest(url=$url)"
    }

    internal companion object Factory {
        fun create(
            request: RequestBuilder<Drawable>,
            url: String?
        ): GlideImageRequest {
            // The private constructor leaves the lateinit builder unset, so it is assigned here
            // before the instance is returned.
            return GlideImageRequest(url).also { imageRequest ->
                imageRequest.request = request
            }
        }
    }
}
