package Nc0uXc4rOt9G0dovovWSsD39xF4yi

import compose.ext.Identifiable

/**
 * The error row of a lazy list (shown when the list's data failed to load). Every instance has the
 * same [id], so a list holds at most one and recomposition keeps it in place.
 */
class ErrorListItem : Identifiable {

    override val id: String = ID

    override fun equals(other: Any?): Boolean = other is ErrorListItem

    override fun hashCode(): Int = ID.hashCode()

    override fun toString(): String = "ErrorListItem"

    private companion object {
        const val ID = "error_list_item"
    }
}
