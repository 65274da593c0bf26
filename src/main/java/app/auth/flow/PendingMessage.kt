/*
 * Stores one snackbar type and text resource; takeMessage returns them once, then clears both.
 */
package app.auth.flow

import app.snackbar.analytics.SnackbarType

class PendingMessage {
    private var messageType: SnackbarType? = null
    private var textRes: Int? = null

    /**
     * Overwrites any message not yet taken.
     */
    fun setMessage(type: SnackbarType, textRes: Int) {
        this.messageType = type
        this.textRes = textRes
    }

    fun takeMessage(): Pair<SnackbarType?, Int?> {
        val pair = messageType to textRes
        messageType = null
        textRes = null
        return pair
    }
}
