/*
 * Image from a nullable URL; defaults to fit center and no crossfade.
 */
package app.image

data class UrlImageData(
    val url: String?,
    override val scaleType: ImageData.ScaleType = ImageData.ScaleType.FIT_CENTER,
    override val isWithCrossFade: Boolean = false

) : ImageData
