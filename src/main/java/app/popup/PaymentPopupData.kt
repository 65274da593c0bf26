/*
 * Medium-priority PAYMENT popup holding status and amount as strings. No lifetime is passed to
 * Popup.
 */
package app.popup

data class PaymentPopupData(
    val status: String,
    val amount: String
) : Popup(PopupType.PAYMENT, Popup.Priority.MEDIUM)
