/*
 * Defines two fixed update modes, so an exhaustive when-expression over it must cover both
 * constants.
 */
package app.update.mode

enum class UpdateMode {
    STANDARD,
    MINI
}
