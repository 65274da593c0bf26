/*
 * Navigation screen that creates SignUpFragment, passing email and password, empty by default,
 * plus the openedFrom source, under a fixed tag.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.navigation.Navigation
import com.mimenex.trading.modules.authorization.signup.SignUpFragment

class SignUpScreen(
    private val openedFrom: String,
    private val email: String = "",
    private val password: String = "",
) : Navigation.FragmentScreen() {
    override fun getFragmentTag(): String = "sign_up_fragment"

    override fun createFragment(): Fragment = SignUpFragment.newInstance(email, password, openedFrom)
}
