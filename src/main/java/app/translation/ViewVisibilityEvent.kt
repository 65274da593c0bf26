/*
 * Names the two visibility changes a content capture event can report.
 */
package app.translation

internal enum class ViewVisibilityEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
