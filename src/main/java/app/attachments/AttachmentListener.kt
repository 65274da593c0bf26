package app.attachments

import links.AttachmentSource as UrlSource
import zendesk.core.ui.android.internal.model.MessageSourceType

interface AttachmentListener {

    /**
     * Receives the attachment uri together with its source, privacy flag and message source.
     */
    fun onAttachment(
        uri: String,
        urlSource: UrlSource,
        isPrivateAttachment: Boolean,
        sourceType: MessageSourceType
    )
}
