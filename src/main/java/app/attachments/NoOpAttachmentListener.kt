package app.attachments

import links.AttachmentSource
import zendesk.core.ui.android.internal.model.MessageSourceType

/**
 * Ignores every attachment callback; use it where no handling is wanted.
 */
object NoOpAttachmentListener : AttachmentListener {
    override fun onAttachment(
        uri: String,
        urlSource: AttachmentSource,
        isPrivateAttachment: Boolean,
        sourceType: MessageSourceType
    ) {

    }
}
