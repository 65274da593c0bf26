package com.mimenex.trading.modules.whatsnew.post

import androidx.fragment.app.Fragment
import transitions.setSharedElementTransitions

/**
 * Automatically generated from the [transitions.setSharedElementTransitions] function.
 * @see transitions.setSharedElementTransitions Automatically generated from this function
 */
internal class SetSharedElementTransitionsAction(
  private val receiver: Fragment
) : () -> Unit {
  /**
   * Wraps the Fragment extension as a no-argument action, bound to the fragment given at
   * construction.
   */
  @Suppress("NOTHING_TO_INLINE")
  override fun invoke() = receiver.setSharedElementTransitions()
}
