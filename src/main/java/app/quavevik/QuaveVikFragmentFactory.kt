/*
 * Describes the QuaveVikFragment screen as a FragmentScreen under the fixed tag
 * "personal_callback_fragment".
 */
package app.quavevik

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.support.callback.QuaveVikFragment

class QuaveVikFragmentFactory : FragmentScreen() {
    override fun getFragmentTag(): String = "personal_callback_fragment"

    /**
     * Returns a new fragment instance on every call.
     */
    override fun createFragment(): QuaveVikFragment = QuaveVikFragment()
}
