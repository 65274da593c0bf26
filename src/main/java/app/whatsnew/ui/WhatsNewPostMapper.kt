/*
 * Converts a post preview into an adapter item for list display.
 */
package app.whatsnew.ui

import app.whatsnew.model.WhatsNewPostPreview

class WhatsNewPostMapper {

    fun toItem(whatsNewPostPreviewVO: WhatsNewPostPreview): WhatsNewPostPreviewAdapterItem {
        // The preview's id becomes the item's key, paired with the preview itself.
        return WhatsNewPostPreviewAdapterItem(whatsNewPostPreviewVO.id, whatsNewPostPreviewVO)
    }
}
