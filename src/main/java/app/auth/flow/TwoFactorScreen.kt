/*
 * Navigation screen for two-factor authentication that keeps the Credentials2 value and
 * TwoFactorAuthMode given at construction and passes both to TwoFactorAuthFragment.newInstance
 * when the fragment is created.
 */
package app.auth.flow

import androidx.fragment.app.Fragment
import app.auth.credentials.Credentials2
import app.helpcenter.TwoFactorAuthMode
import app.navigation.Navigation
import com.mimenex.trading.modules.authorization.twoFactorAuth.TwoFactorAuthFragment

class TwoFactorScreen(private val credentials: Credentials2, private val twoFactorAuthMode: TwoFactorAuthMode) : Navigation.FragmentScreen() {
    override fun getFragmentTag(): String = "two_factor_auth_fragment"

    override fun createFragment(): Fragment = TwoFactorAuthFragment.newInstance(credentials, twoFactorAuthMode)
}
