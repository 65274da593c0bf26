package app.sheet

import androidx.fragment.app.AvF3amH4PC3U
import androidx.fragment.app.FragmentManager
import app.activity.ext.findNavigationSheet
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet

interface SheetHost {
  val host: AvF3amH4PC3U

  val fragmentManager: FragmentManager

  /**
   * Default lookup goes through host; callers must handle a null result.
   */
  fun getNavigationSheet(): NavigationHolderBottomSheet? = host.findNavigationSheet()
}
