/*
 * Holds the message composer's settings as one immutable data class value, so a changed state is
 * made with copy.
 */
package app.messagecomposer

import android.view.View

internal data class MessageComposerState(
    val enabled: Boolean = true,
    val cameraSupported: Boolean = true,
    val gallerySupported: Boolean = true,
    val showAttachment: Boolean = false,
    val visibility: Int = View.VISIBLE,
    val inputMaxLength: Int = Int.MAX_VALUE,
    val sendButtonColor: Int = 0,
    val attachButtonColor: Int = 0,
    val borderColor: Int = 0,
    val focusedBorderColor: Int = 0,
    val textColor: Int = 0,
    val menuTextColor: Int = 0,
    val menuBackgroundColor: Int = 0,
    val composerText: String = ""
)
