/*
 * Declares three focus trigger constants: user action, sensor and navigation.
 */
package app.focus

enum class FocusTrigger {
    USER_ACTION,
    SENSOR,
    NAVIGATION
}
