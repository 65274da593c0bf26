package com.mimenex.trading.modules.verification.failed

import androidx.fragment.app.Fragment
import transitions.setAxisZClosableTransitions

/**
 * Automatically generated from the [transitions.setAxisZClosableTransitions] function.
 * @see transitions.setAxisZClosableTransitions Automatically generated from this function
 */
private class SetAxisZClosableTransitionsAction(
  private val receiver: Fragment
) : () -> Unit {
  /**
   * Wraps the Fragment extension as a no-argument action, bound to the fragment given at
   * construction.
   */
  @Suppress("NOTHING_TO_INLINE")
  override fun invoke() = receiver.setAxisZClosableTransitions()
}
