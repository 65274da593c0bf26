/*
 * Drives fullscreen navigation through a NavigationHost, using its fragment manager for every
 * change. Screens are wrapped in a NavigationHolderFragment and placed in the fullscreen content
 * container with a back stack entry. Dialog screens are wrapped in a
 * NavigationHolderDialogFragment instead. Dismissal checks for a shown holder dialog before
 * touching the back stack.
 */
package app.fullscreen

import androidx.fragment.app.Fragment
import app.core2.addFragment
import app.navigation.FragmentScreen
import com.mimenex.trading.R
import com.mimenex.trading.modules.navigation.dialog.NavigationHolderDialogFragment
import com.mimenex.trading.modules.navigation.tab.NavigationHolderFragment

class FragmentNavigator(private val view: NavigationHost) {
    fun getCurrentFragment(): Fragment? = view.containerView.getFragment()

    // Closes the navigation dialog if one is shown, otherwise pops the back stack
    fun dismissDialog() {
        view.navigationDialog?.dismiss()
            ?: view.fragmentManager.popBackStack()
    }

    fun showDialog(screen: FragmentScreen) {
        NavigationHolderDialogFragment.newInstance(screen)
            .show(view.fragmentManager, "navigation_holder_dialog_fragment")
    }

    /**
     * The back stack entry added here is what the popBackStack fallback in dismissDialog undoes.
     */
    fun replaceScreen(screen: FragmentScreen) {
        view.fragmentManager.addFragment(
            containerViewId = R.id.fullscreenContent,
            fragment = NavigationHolderFragment.newInstance(
                allowBackStack = true,
                screen = screen
            ),
            tag = screen.tag,
            addToBackStack = true
        )

    }
}
