/*
 * Implemented by screens that may expose one shared element, or null.
 */
package app.navigation

interface SharedElementProvider {
    val sharedElement: SharedElement?
}
