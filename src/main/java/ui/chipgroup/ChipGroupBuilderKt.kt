@file:Suppress("INVISIBLE_REFERENCE")

package ui.chipgroup

import android.view.textclassifier.TextClassification
import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession as ChipClickEvent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as ChipItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem as ClassifiedChipItem

fun ChipGroupBuilder.addChip(
    key: Any,
    label: String,
    @DrawableRes leadingIcon: Int = 0,
    onClick: (ChipClickEvent) -> Unit
) {
    addItem(ChipItem(key, label, leadingIcon, onClick))
}

fun ChipGroupBuilder.addClassifiedChip(
    key: Any,
    textClassification: TextClassification,
    index: Int
) {
    addItem(ClassifiedChipItem(key, textClassification, index))
}
