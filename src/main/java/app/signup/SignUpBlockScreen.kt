/*
 * A navigation screen that creates a new SignUpBlockFragment on each call and registers it under a
 * fixed tag.
 */
package app.signup

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.authorization.signup.SignUpBlockFragment

class SignUpBlockScreen : FragmentScreen() {
    override fun getFragmentTag(): String = "demo_deals_limit_info_fragment"

    override fun createFragment(): SignUpBlockFragment =
        SignUpBlockFragment()
}
