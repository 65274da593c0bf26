/*
 * Each createFragment call returns a new ExpirationFragment, and getFragmentTag supplies the fixed
 * tag for this screen.
 */
package app.trading.screens

import com.mimenex.trading.modules.trading.bin.expiration.selector.ExpirationFragment
import navigation.FragmentScreen

class ExpirationScreen : FragmentScreen() {
    override fun createFragment(): ExpirationFragment {
        return ExpirationFragment()
    }

    override fun getFragmentTag(): String {
        return "expiration_fragment"
    }
}
