/*
 * Defines a two-state color, green or red, with no extra data.
 */
package verification

enum class StatusColor {
    GREEN,
    RED;
}
