/*
 * Navigation screen that passes its social-auth credentials into
 * SocialAuthCurrencyInputFragment.newInstance each time createFragment runs. It is identified by
 * the constant string that getTag returns.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.auth.credentials.SocialAuthCredentials
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.authorization.signup.social.currency.SocialAuthCurrencyInputFragment

internal class SocialAuthCurrencyPage(
    private val credentials: SocialAuthCredentials,
) : FragmentScreen() {

    override fun getTag(): String = "social_auth_currency_input_fragment"

    override fun createFragment(): Fragment {
        return SocialAuthCurrencyInputFragment.newInstance(credentials)
    }
}
