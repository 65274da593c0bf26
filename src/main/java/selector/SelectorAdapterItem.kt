/*
 * Immutable row model with a selector's label, icon, selection and layout flags, plus a payload of
 * type T that reaches the click callbacks with the item.
 */
package selector

import android.graphics.drawable.Drawable
import app.recyclerview.delegate.DelegateItem
import span.SpanSizeProvider

data class SelectorAdapterItem<T>(
    override val id: String,
    override val spanSize: Int = 1,
    val image: Drawable?,
    val text: String,
    val isSelected: Boolean,
    val isRemoveButtonVisible: Boolean,
    val isWrapContent: Boolean,
    val data: T,
) : DelegateItem, SpanSizeProvider
typealias SelectorItem<T> = SelectorAdapterItem<T>
