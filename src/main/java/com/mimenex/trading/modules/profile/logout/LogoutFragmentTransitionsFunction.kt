/*
 * Packages the call to setAxisZClosableTransitions on the held fragment as a no-argument function;
 * invoke and invokeSetupTransitions do the same thing.
 */
package com.mimenex.trading.modules.profile.logout

import androidx.fragment.app.Fragment
import transitions.setAxisZClosableTransitions

internal class LogoutFragmentTransitionsFunction(
  private val fragment: Fragment
) : () -> Unit {
  public fun invokeSetupTransitions() {
    fragment.setAxisZClosableTransitions()
  }

  public override operator fun invoke() {
    invokeSetupTransitions()
  }
}
