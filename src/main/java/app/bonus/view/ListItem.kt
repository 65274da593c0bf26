/*
 * Sealed base for bonus list rows, each carrying an integer type.
 */
package app.bonus.view

sealed class ListItem(val type: Int) {
    companion object {
    }
}
