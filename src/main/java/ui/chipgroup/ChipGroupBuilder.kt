/*
 * Collects menu components and predicate filters, and build() turns them into a
 * TextContextMenuData. Items and filters may be added in any order before build is called, because
 * filters run only during build. A non-separator component is kept only if every filter returns
 * true. Separators skip the filters but are tidied by their position.
 */
package ui.chipgroup

import androidx.collection.MutableObjectList
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent

class ChipGroupBuilder() {

    private val items = MutableObjectList<TextContextMenuComponent>()
    private val filters = MutableObjectList<(TextContextMenuComponent) -> Boolean>()

    fun addFilter(filter: (TextContextMenuComponent) -> Boolean) {
        filters.add(filter)
    }

    fun addItem(component: TextContextMenuComponent) {
        items.add(component)
    }

    fun addSeparator() {
        items.add(TextContextMenuSeparator)
    }

    // Leading separators are dropped, consecutive ones collapsed and a trailing one removed.
    fun build(): TextContextMenuData {
        val components = MutableObjectList<TextContextMenuComponent>()

        var isFirst = true
        var last: TextContextMenuComponent? = null

        // last changes only when a component is kept, so a separator that follows nothing but
        // filtered-out items is still dropped as leading.
        items.forEach { component ->
            if (last == null && component == TextContextMenuSeparator) {
                return@forEach
            }
            isFirst = false
            if (last.isSeparator() && component.isSeparator()) {
                return@forEach
            }
            val shouldAddComponent: Boolean = if (component.isSeparator()) {
                true
            } else {
                // With no filters, all() on the empty list is true, so every item is kept.
                filters.asList().all { filter -> filter(component) }
            }
            if (shouldAddComponent) {
                components.add(component)
                last = component
            }
        }
        // At most one separator can trail here, since consecutive ones were never added.
        if (components.lastOrNull().isSeparator()) {
            components.removeAt(index = components.lastIndex)
        }

        return TextContextMenuData(components.asList())
    }

}
