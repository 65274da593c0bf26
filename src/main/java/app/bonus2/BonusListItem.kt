/*
 * Requires each bonus list entry to supply a string id and an integer type.
 */
package app.bonus2

interface BonusListItem {
    val id: String
    val type: Int
}
