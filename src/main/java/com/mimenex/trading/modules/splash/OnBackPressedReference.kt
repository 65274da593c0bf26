/*
 * Exposes the activity's handleOnBackPressed as a function returning its Boolean result.
 */
package com.mimenex.trading.modules.splash

internal class OnBackPressedReference(
  private val receiver: SplashScreenActivity
) : Function0<Boolean> {
  override fun invoke(): Boolean = receiver.handleOnBackPressed()
}
