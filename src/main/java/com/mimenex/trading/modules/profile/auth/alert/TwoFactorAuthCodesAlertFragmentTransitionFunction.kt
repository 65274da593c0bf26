/*
 * Packs the closable Z-axis transition setup into a no-argument function that applies it to the
 * fragment held.
 */
package com.mimenex.trading.modules.profile.auth.alert

import androidx.fragment.app.Fragment
import app.fragment.setAxisZClosableTransitions

internal class TwoFactorAuthCodesAlertFragmentTransitionFunction(private val fragment: Fragment) : () -> Unit {
  override fun invoke() = fragment.setAxisZClosableTransitions()
}
