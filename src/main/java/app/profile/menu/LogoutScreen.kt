/*
 * Navigation entry that opens the logout fragment under a fixed screen key.
 */
package app.profile.menu

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.profile.logout.LogoutFragment

class LogoutScreen(): FragmentScreen() {
  override fun getScreenKey(): String {
    return "logout_fragment"
  }

  override fun createFragment() = LogoutFragment()
}
