package verification

/**
 * Status colour for verification. Only green and red exist.
 */
internal enum class StatusColor {
    GREEN,
    RED;
}
