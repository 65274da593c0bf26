/*
 * List item wrapping a what's-new post preview under a string id.
 */
package app.whatsnew.ui

import app.recyclerview.delegate.DelegateItem
import app.whatsnew.model.WhatsNewPostPreview

data class WhatsNewPostPreviewAdapterItem(
    override val id: String,
    val whatsNewPostPreviewVO: WhatsNewPostPreview,
) : DelegateItem
