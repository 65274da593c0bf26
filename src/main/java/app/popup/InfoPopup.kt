/*
 * A medium-priority popup that carries an optional icon and text, with an id and lifetime chosen
 * by the caller.
 */
package app.popup

import android.graphics.drawable.Drawable

class InfoPopup(
    id: String,
    liveTime: Long,
    isIconVisible: Boolean,
    val icon: Drawable?,
    val text: String,
): Popup(
    type = PopupType.INFO,
    priority = Popup.Priority.MEDIUM,
    liveTime = liveTime,
    id = id,
) {
    /**
     * Visibility is a separate flag, so a non-null icon can still be hidden.
     */
    val iconVisible: Boolean = isIconVisible
}
