/*
 * Carries a popup's id and display text as a PopupEvents value.
 */
package cashback.popup

import app.providers3.PopupEvents

data class CashbackPopupVO(val id: String, val text: String) : PopupEvents {

    override fun toString(): String = "CashbackPopupVO(id=$id, text=$text)"
}
