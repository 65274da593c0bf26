/*
 * Supplies an activity and a fragment manager. navigationSheet searches the activity's support
 * fragment manager and may return null.
 */
package app.sheet

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core2.findBottomSheet
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet

interface SheetHost {
  val host: FragmentActivity

  val fragmentManager: FragmentManager

  val navigationSheet: NavigationHolderBottomSheet? get() = host.supportFragmentManager.findBottomSheet()
}
