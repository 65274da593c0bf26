/*
 * Navigation entry for the two-factor auth codes alert; it has a fixed screen key, and each
 * createFragment call builds a new fragment.
 */
package app.profile.menu

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.auth.alert.TwoFactorAuthCodesAlertFragment

class TwoFactorAuthCodesAlertScreen(): FragmentScreen() {
  override fun getScreenKey(): String {
    return "two_factor_auth_codes_alert_fragment"
  }

  override fun createFragment() = TwoFactorAuthCodesAlertFragment()
}
