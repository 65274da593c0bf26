/*
 * Shorthands that wrap either a label-and-click chip or a text-classification action into a menu
 * item and append it through addItem, so the builder's filters apply to it at build time.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package ui.chipgroup

import android.view.textclassifier.TextClassification
import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem

fun ChipGroupBuilder.addChip(
    key: Any,
    label: String,
    @DrawableRes leadingIcon: Int = 0,
    onClick: (TextContextMenuSession) -> Unit
) {
    addItem(TextContextMenuItem(key, label, leadingIcon, onClick))
}

fun ChipGroupBuilder.addClassifiedChip(
    key: Any,
    textClassification: TextClassification,
    index: Int
) {
    addItem(TextContextMenuTextClassificationItem(key, textClassification, index))
}
