/*
 * Row model for TextViewHolder; omitting gravity gives left-aligned text.
 */
package app.ui.textitem

import android.view.Gravity
import app.recyclerview.delegate.DelegateItem

/**
 * Style is passed as a resource id and color as a resolved color int.
 */
data class TextAdapterItem(
    override val id: String,
    val text: CharSequence,
    val textColor: Int,
    val textAppearanceStyleRes: Int,
    val gravity: Int = Gravity.LEFT
) : DelegateItem
