/*
 * Forwards each navigation request to a NavigationManipulator that is bound later. Until
 * setManipulator is called, every request is dropped without error, and a later call replaces the
 * previous target.
 */
package app.fullscreen

import app.navigation.FragmentScreen

class NavigationController {
    private var manipulator: NavigationManipulator? = null
    fun setManipulator(manipulator: NavigationManipulator) {
        this.manipulator = manipulator
    }

    fun replaceScreen(screen: FragmentScreen){
        manipulator?.replaceScreen(screen)
    }

    fun popScreen(){
        manipulator?.popScreen()
    }

    fun pushDialog(screen: FragmentScreen){
        manipulator?.pushDialog(screen)
    }

    fun pushScreen(screen: FragmentScreen){
        manipulator?.pushScreen(screen)
    }
}
