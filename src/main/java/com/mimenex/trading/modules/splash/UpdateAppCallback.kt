/*
 * Wraps the presenter's updateApp as a no-argument function; each invoke calls it once.
 */
package com.mimenex.trading.modules.splash

internal class UpdateAppCallback(
  private val receiver: SplashScreenPresenter
) : Function0<Unit> {
  fun callUpdateApp() {
    receiver.updateApp()
  }

  override fun invoke() {
    callUpdateApp()
  }
}
