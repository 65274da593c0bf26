/*
 * Holds one paragraph row's data: a stable id plus the number label and body text that
 * ParagraphViewHolder displays.
 */
package paragraph.adapter

import app.recyclerview.delegate.DelegateItem

data class ParagraphAdapterItem(
    override val id: String,
    val numberText: String,
    val text: String
) : DelegateItem {

    // === DELEGATE ITEM ===

    override fun isContentSame(other: DelegateItem): Boolean {
        // The three diff checks all defer to the DelegateItem defaults and add no
        // paragraph-specific logic.
        return super.isContentSame(other)
    }

    override fun getChangePayload(other: DelegateItem): Any? {
        return super.getChangePayload(other)
    }

    override fun isSameItem(other: DelegateItem): Boolean {
        return super.isSameItem(other)
    }
}
