/*
 * Holds a header's text and color int for delegate-based lists.
 */
package header.ui

import app.recyclerview.delegate.DelegateItem

data class HeaderAdapterItem(
    override val id: String,
    val text: String,
    val color: Int,
) : DelegateItem
