/*
 * Supplies the fragment manager FragmentNavigator works through, and by default looks up a shown
 * holder dialog via that same manager.
 */
package app.fullscreen

import androidx.fragment.app.FragmentManager
import app.core2.findDialogFragment
import com.mimenex.trading.modules.navigation.dialog.NavigationHolderDialogFragment

interface NavigationHost : NavigationContainerHost {
    val fragmentManager: FragmentManager

    val navigationDialog: NavigationHolderDialogFragment?
        get() = fragmentManager.findDialogFragment()
}
