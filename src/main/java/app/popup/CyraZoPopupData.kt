/*
 * High-priority INCREASED_PROFIT popup carrying a CyraZoPopupVo, with a caller-supplied id and
 * lifetime.
 */
package app.popup

import app.cyrazo.popup.CyraZoPopupVo

class CyraZoPopupData(
    id: String,
    liveTime: Long,
    val popupVO: CyraZoPopupVo
) : Popup(
    type = PopupType.INCREASED_PROFIT,
    priority = Popup.Priority.HIGH,
    liveTime = liveTime,
    id = id
)
