/*
 * Commands for showing, replacing and dismissing sheet screens, as SheetController forwards them.
 */
package app.sheet

import app.navigation.FragmentScreen

interface SheetManipulator {
  fun show(screen: FragmentScreen)
  fun replace(screen: FragmentScreen)
  fun dismiss()
}
