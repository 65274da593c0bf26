/*
 * Declares a single operation for showing an image uri with its size and source details.
 */
package app.attachments

import links.AttachmentSource
import zendesk.core.ui.android.internal.model.MessageActionSize
import zendesk.core.ui.android.internal.model.MessageSourceType

public interface ImageUrlHandler {
    public fun showImage(uri: String, size: MessageActionSize, urlSource: AttachmentSource, sourceType: MessageSourceType)
}
