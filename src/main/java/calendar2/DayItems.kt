/*
 * Pairs a list of day items with the selected item, which may be null.
 */
package calendar2

data class DayItems(
    val items: List<DayItem>,
    val selectedItem: DayItem?
)
