/*
 * Navigation screen that creates SignInFragment from the openedFrom source and an optional
 * prefilled email and password, both empty strings by default.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.navigation.Navigation
import com.mimenex.trading.modules.authorization.signin.SignInFragment

class SignInScreen(
    private val openedFrom: String,
    private val email: String = "",
    private val password: String = "",
) : Navigation.FragmentScreen() {
    override fun getFragmentTag(): String = "sign_in_fragment"

    override fun createFragment(): Fragment = SignInFragment.newInstance(email, password, openedFrom)
}
