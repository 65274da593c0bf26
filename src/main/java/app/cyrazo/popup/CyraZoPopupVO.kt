/*
 * Popup data holding an id, an expiry in milliseconds, and string and drawable resource ids.
 */
package app.cyrazo.popup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.providers3.PopupItem

data class CyraZoPopupVO(
    val id: String,
    val validToMs: Long,
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int,
) : PopupItem
typealias CyraZoPopupVo = CyraZoPopupVO
