/*
 * Declares a read-only selected flag for implementing types to expose.
 */
package compose.ext

interface Selectable {

    val isSelected: Boolean

}
