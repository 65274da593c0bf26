/*
 * Row data for a title entry; binding hides the tag when tagText is null.
 */
package title.adapter

import android.graphics.drawable.Drawable
import app.recyclerview.delegate.DelegateItem

data class TitleAdapterItem(
    override val id: String,
    val icon: Drawable?,
    val text: String,
    val color: Int,
    val tagText: String? = null
) : DelegateItem
