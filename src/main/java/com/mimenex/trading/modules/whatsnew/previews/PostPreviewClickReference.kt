/*
 * Wraps the presenter's onPostClicked as a two-argument function; each call passes the clicked
 * preview item and its SharedElement straight through and returns nothing.
 */
package com.mimenex.trading.modules.whatsnew.previews

import app.whatsnew.ui.WhatsNewPostPreviewAdapterItem
import app.navigation.SharedElement

internal class PostPreviewClickReference(
    receiver: WhatsNewPostPreviewsPresenter
): Function2<WhatsNewPostPreviewAdapterItem, SharedElement, Unit> {

    private val receiver = receiver

    override fun invoke(
        p1: WhatsNewPostPreviewAdapterItem, p2: SharedElement
    ) {
        return receiver.onPostClicked(p1, p2)
    }
}
