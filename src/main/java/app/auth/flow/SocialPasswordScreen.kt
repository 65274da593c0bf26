/*
 * Navigation screen for the social-auth password input step; it forwards the stored
 * SocialAuthCredentials to the fragment's newInstance factory under a fixed tag.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.auth.credentials.SocialAuthCredentials
import app.navigation.Navigation
import com.mimenex.trading.modules.authorization.signup.social.password.SocialAuthPasswordInputFragment

class SocialPasswordScreen(private val credentials: SocialAuthCredentials) : Navigation.FragmentScreen() {
    override fun getFragmentTag(): String = "social_auth_password_input_fragment"

    override fun createFragment(): Fragment = SocialAuthPasswordInputFragment.newInstance(credentials)
}
