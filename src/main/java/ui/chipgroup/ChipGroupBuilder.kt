package ui.chipgroup

import androidx.collection.MutableObjectList
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData as ChipGroup
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator as Separator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent as TextChar

class ChipGroupBuilder() {

    private val items = MutableObjectList<TextChar>()
    /**
     * Filters run only in build(), so filters added after items still apply to them.
     */
    private val filters = MutableObjectList<(TextChar) -> Boolean>()

    fun addFilter(filter: (TextChar) -> Boolean) {
        filters.add(filter)
    }

    fun addItem(component: TextChar) {
        items.add(component)
    }

    fun addSeparator() {
        items.add(Separator)
    }

    // Leading separators are dropped, consecutive ones collapsed and a trailing one removed.
    fun build(): ChipGroup {
        val components = MutableObjectList<TextChar>()

        var isFirst = true
        var last: TextChar? = null

        items.forEach { component ->
            if (last == null && component == Separator) {
                return@forEach
            }
            isFirst = false
            // last changes only when a component is kept, so a filtered-out chip between two
            // separators still collapses them.
            if (last.isSeparator() && component.isSeparator()) {
                return@forEach
            }
            // Separators skip the filters; only chips are tested.
            val shouldAddComponent: Boolean = if (component.isSeparator()) {
                true
            } else {
                filters.asList().all { filter -> filter(component) }
            }
            if (shouldAddComponent) {
                components.add(component)
                last = component
            }
        }
        // Collapsing leaves at most one separator at the end, so one removal is enough.
        if (components.lastOrNull().isSeparator()) {
            components.removeAt(index = components.lastIndex)
        }

        return ChipGroup(components.asList())
    }

}
