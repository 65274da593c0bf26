/*
 * Adapts SplashScreenActivity's animateBackground into a (Float) -> Unit function, forwarding each
 * float value unchanged.
 */
package com.mimenex.trading.modules.splash

internal class AnimateBackgroundReference(
  private val receiver: SplashScreenActivity
) : Function1<Float, Unit> {
  fun callAnimateBackground(p0: Float) {
    receiver.animateBackground(p0)
  }

  override fun invoke(p0: Float) {
    callAnimateBackground(p0)
  }
}
