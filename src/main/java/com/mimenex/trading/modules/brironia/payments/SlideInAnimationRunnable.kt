/*
 * A Runnable that plays the slide_bottom_in animation on a view, reading the Context from the
 * fragment only when it runs.
 */
package com.mimenex.trading.modules.brironia.payments

import android.view.View
import app.contextutil.loadAnimation
import com.mimenex.trading.R

/** Starts the slide-in-from-bottom animation on the given view. */
class SlideInAnimationRunnable(
    private val view: View,
    private val fragment: PaymentMethodsFragment
) : Runnable {
    override fun run() {
        // requireContext throws IllegalStateException if the fragment is detached when this runs.
        view.startAnimation(loadAnimation(fragment.requireContext(), R.anim.slide_bottom_in))
    }
}
