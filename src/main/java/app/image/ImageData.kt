/*
 * Serializable sealed description of an image source, carrying its scale mode and crossfade flag.
 */
package app.image

import java.io.Serializable

sealed interface ImageData : Serializable {
    val scaleType: ScaleType
    val isWithCrossFade: Boolean
    enum class ScaleType {
        CENTER_CROP,
        FIT_CENTER,
        CENTER
    }
}
