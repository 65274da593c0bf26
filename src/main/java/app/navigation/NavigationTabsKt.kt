/*
 * Extension returning a screen's shared element when it implements SharedElementProvider, else
 * null.
 */
package app.navigation

fun FragmentScreen.toNavigationItem(): SharedElement? {
    val navigation = this as? SharedElementProvider
    return navigation?.sharedElement
}
