/*
 * Navigation screen for the email-input step: createFragment forwards the held credentials to
 * SocialAuthEmailInputFragment.newInstance. getTag gives the screen a constant identifier.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.auth.credentials.SocialAuthCredentials
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.authorization.signup.social.email.SocialAuthEmailInputFragment

internal class SocialAuthEmailPage(
    private val credentials: SocialAuthCredentials,
) : FragmentScreen() {

    override fun getTag(): String = "social_auth_email_input_fragment"

    override fun createFragment(): Fragment {
        return SocialAuthEmailInputFragment.newInstance(credentials)
    }
}
