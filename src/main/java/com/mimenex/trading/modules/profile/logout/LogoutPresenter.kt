/*
 * Drives the logout screen. logout resets the analytics session, then in a coroutine on the given
 * scope it sets the logging-out flag, shows loading and resets the profile. exitFullscreen pops
 * the current screen.
 */
package com.mimenex.trading.modules.profile.logout

import app.profile.ProfileSyncManager
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker
import com.mimenex.trading.presentation.Presenter
import app.fullscreen.NavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutPresenter(
  private val scope: CoroutineScope,
  private val authManager: ProfileSyncManager,
  private val fullscreenController: NavigationController,
  private val userSessionAnalyticsUseCase: UserAnalyticsTracker
) : Presenter<LogoutFragment>() {
  public var isLoggingOut: Boolean = false
    private set

  public override fun onViewAttached(view: LogoutFragment, isFirstCreation: Boolean) {
    super.onViewAttached(view, isFirstCreation)
    // A view attached after logout has started, for example after being recreated, would otherwise
    // not show the loading state.
    if (isLoggingOut) {
      view.showLoading()
    }
  }

  public fun logout() {
    userSessionAnalyticsUseCase.resetSession()
    scope.launch {
      isLoggingOut = true
      view?.showLoading()
      authManager.resetProfile()
    }
  }

  public fun exitFullscreen() {
    fullscreenController.popScreen()
  }
}
