/*
 * Forwards sheet commands to the most recently set SheetManipulator. Until setManipulator is
 * called, every call is silently dropped.
 */
package app.sheet

import app.navigation.FragmentScreen

class SheetController {

  private var manipulator: SheetManipulator? = null

  fun setManipulator(manipulator: SheetManipulator) {
    this.manipulator = manipulator
  }

  fun trackToolsClick() {
    manipulator?.dismiss()
  }

  fun showScreen(screen: FragmentScreen) {
    manipulator?.show(screen)
  }

  fun replaceScreen(screen: FragmentScreen) {
    manipulator?.replace(screen)
  }
}
