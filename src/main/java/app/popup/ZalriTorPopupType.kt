/*
 * Plain value holding a drawable resource, a color resource and message text. It does not extend
 * Popup.
 */
package app.popup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ZalriTorPopupType(
    @DrawableRes val iconResId: Int,
    @ColorRes val iconColorResId: Int,
    val message: String
)
