package app.attachments

import links.AttachmentSource
import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType

/**
 * Ignores every image to show; use it where no handling is wanted.
 */
object NoOpImageUrlHandler : ImageUrlHandler {
    override fun showImage(uri: String, size: MessageActionSize, urlSource: AttachmentSource, sourceType: MessageSourceType) {

    }
}
