/*
 * Closed set of four size singletons, so a when over them can be exhaustive without an else
 * branch.
 */
package app.ui.components

sealed class ComponentSize {
    data object Large : ComponentSize() { override fun toString() = "L" }
    data object Medium : ComponentSize() { override fun toString() = "M" }
    data object Small : ComponentSize() { override fun toString() = "S" }
    data object ExtraSmall : ComponentSize() { override fun toString() = "Xs" }
}
