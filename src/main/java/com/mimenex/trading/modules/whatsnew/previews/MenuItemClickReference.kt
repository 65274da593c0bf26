/*
 * Wraps the fragment's onMenuItemClicked as a MenuItem-to-Unit function, forwarding each clicked
 * item unchanged.
 */
package com.mimenex.trading.modules.whatsnew.previews

import android.view.MenuItem

internal class MenuItemClickReference(
    receiver: WhatsNewPostPreviewsFragment
): Function1<MenuItem, Unit> {

    private val receiver = receiver

    override fun invoke(
        p1: MenuItem
    ) {
        return receiver.onMenuItemClicked(p1)
    }
}
