/*
 * Lets the presenter's updateApp be passed as a plain () -> Unit callback.
 */
package com.mimenex.trading.modules.splash

internal class UpdateAppReference(
  private val receiver: SplashScreenPresenter
) : Function0<Unit> {
  fun callUpdateApp() {
    receiver.updateApp()
  }

  override fun invoke() {
    callUpdateApp()
  }
}
