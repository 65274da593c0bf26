/*
 * Defines the navigation actions; only popScreen must be implemented, and the other three do
 * nothing by default.
 */
package app.fullscreen

import app.navigation.FragmentScreen

interface NavigationManipulator {
    fun replaceScreen(screen: FragmentScreen) {}
    fun popScreen()
    fun pushDialog(screen: FragmentScreen){}
    fun pushScreen(screen: FragmentScreen){}
}
