/*
 * Image from a drawable resource id; by default it is fit-centered with no crossfade.
 */
package app.image

import androidx.annotation.DrawableRes

data class ResourceImageData(
    @DrawableRes val drawableRes: Int,
    override val scaleType: ImageData.ScaleType = ImageData.ScaleType.FIT_CENTER,
    override val isWithCrossFade: Boolean = false
) : ImageData
