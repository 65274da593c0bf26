package app.attachments

import links.AttachmentSource
import zendesk.core.ui.android.internal.model.MessageSourceType

interface AttachmentListener {

    /**
     * Receives the attachment uri together with its source, privacy flag and message source.
     */
    fun onAttachment(
        uri: String,
        urlSource: AttachmentSource,
        isPrivateAttachment: Boolean,
        sourceType: MessageSourceType
    )
}
