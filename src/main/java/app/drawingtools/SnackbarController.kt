/*
 * Turns snackbar requests into SnackbarData values and publishes them on a shared flow for a
 * collector to display. The resource-id methods resolve their strings through the held Context and
 * pass them to showText or showSnackbarWithAction. Those two wrap the data as TextSnackbar or
 * ActionSnackbar and hand it to enqueue.
 */
package app.drawingtools

import android.content.Context
import android.view.View
import app.snackbar.analytics.SnackbarType
import flowutils.bufferedSharedFlow
import kotlinx.coroutines.flow.Flow

class SnackbarController(context: Context) {
    private val context = context

    private val messages = bufferedSharedFlow<SnackbarData>()

    /**
     * Exposed only as a Flow, so outside code can collect messages but only this class can emit
     * them.
     */
    val messagesFlow: Flow<SnackbarData> = messages

    private fun enqueue(message: SnackbarData) {
        // tryEmit does not suspend, so these plain functions can post a message without a
        // coroutine.
        messages.tryEmit(message)
    }

    fun showMessage(
        textRes: Int,
        type: SnackbarType = SnackbarType.INFO
    ) {
        showText(context.getString(textRes), type)
    }

    fun showActionMessage(
        textRes: Int,
        actionTextRes: Int,
        action: () -> Unit,
        duration: Int = 4_000,
        type: SnackbarType = SnackbarType.INFO,
        gravity: Int = 80
    ) {
        showSnackbarWithAction(
            text = context.getString(textRes),
            actionText = context.getString(actionTextRes),
            action = action,
            duration = duration,
            type = type,
            gravity = gravity
        )
    }

    fun showSnackbarWithAction(
        text: String,
        actionText: String,
        action: () -> Unit,
        duration: Int,
        type: SnackbarType,
        gravity: Int
    ) {
        enqueue(
            ActionSnackbar(
                type = type,
                text = text,
                actionText = actionText,
                action = View.OnClickListener { action() },
                duration = duration,
                gravity = gravity
            )
        )
    }

    fun showText(
        text: String,
        type: SnackbarType
    ) {
        enqueue(
            TextSnackbar(
                type = type,
                text = text
            )
        )
    }
}
