/*
 * Shows a screen in the host's open navigation sheet, or, when none is open or isOverTop is set,
 * in a new NavigationHolderBottomSheet tagged with the screen's tag.
 */
package com.mimenex.trading.modules.navigation.sheet

import app.navigation.FragmentScreen
import app.sheet.SheetHost

class BottomSheetNavigator(
  private val view: SheetHost
) {

  fun showScreen(screen: FragmentScreen, isOverTop: Boolean) {
    val sheet = view.navigationSheet
    if (sheet != null && isOverTop.not()) {
      sheet.showScreen(screen)
    } else {
      NavigationHolderBottomSheet.newInstance(screen)
        .show(view.fragmentManager, screen.tag)
    }
  }

  fun dismiss() {
    view.navigationSheet?.dismiss()
  }
}
