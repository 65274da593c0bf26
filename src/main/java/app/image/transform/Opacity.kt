/*
 * Three opacity outcomes returned by this package's canvas paint call.
 */
package app.image.transform

internal enum class Opacity {
    UNCHANGED, TRANSLUCENT, OPAQUE
}
