/*
 * Declares three visibility modes, ALWAYS, AUTO and HIDDEN, with no behavior attached.
 */
package app.ui.components

enum class VisibilityMode { ALWAYS, AUTO, HIDDEN }
