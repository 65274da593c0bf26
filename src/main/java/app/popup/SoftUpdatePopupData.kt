/*
 * Medium-priority SOFT_UPDATE popup carrying an appLogo Drawable. No lifetime is passed to Popup.
 */
package app.popup

import android.graphics.drawable.Drawable

data class SoftUpdatePopupData(
    val appLogo: Drawable
) : Popup(
    PopupType.SOFT_UPDATE,
    Popup.Priority.MEDIUM
)
