package screens

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

/**
 * Shows nothing: putting it in place of a container's screen empties that container.
 */
class EmptyScreen : FragmentScreen() {

    override fun createFragment(): Fragment = Fragment()

    override fun getFragmentTag() = "empty_fragment"
}
