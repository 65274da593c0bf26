/*
 * Wraps the setSharedElementAxisTransitions extension as a no-argument function bound to one
 * fragment; each call applies it to that fragment.
 */
package com.mimenex.trading.modules.whatsnew.previews

import androidx.fragment.app.Fragment
import transitions.setSharedElementAxisTransitions

internal class SharedElementTransitionReference(
    receiver: Fragment
): Function0<Unit> {

    private val receiver = receiver

    override fun invoke() {
        return receiver.setSharedElementAxisTransitions()
    }
}
