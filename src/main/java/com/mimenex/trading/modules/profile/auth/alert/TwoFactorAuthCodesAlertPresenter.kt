/*
 * Presenter for the two-factor codes alert, with one action that closes the alert and moves the
 * user on to security settings.
 */
package com.mimenex.trading.modules.profile.auth.alert

import app.auth2.TwoFactorAuthLauncher
import app.fullscreen.NavigationController
import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.presentation.Presenter

class TwoFactorAuthCodesAlertPresenter(
    private val fullscreenController: NavigationController,
    private val twoFactorAuthLauncher: TwoFactorAuthLauncher,
    private val tabNavigationController: TabNavigationController,
) : Presenter<TwoFactorAuthCodesAlertFragment>() {

  /**
   * Steps run in this order: drop the full-screen alert, switch to the account tab, then launch
   * the security settings.
   */
  fun dismissAlert() {
    fullscreenController.popScreen()
    tabNavigationController.selectTab(TabType.ACCOUNT)
    twoFactorAuthLauncher.openSecuritySettings()
  }
}
