/*
 * Back callback, enabled on creation, delegating to two subclass hooks.
 */
package app.navigation

import androidx.activity.OnBackPressedCallback

abstract class BackPressHandler : OnBackPressedCallback(true) {

    abstract fun shouldIntercept(): Boolean

    abstract fun onInterceptedBack()

    override fun handleOnBackPressed() {
        if (!shouldIntercept()) {
            // Disabled during onInterceptedBack so back dispatches made meanwhile bypass it.
            isEnabled = false
            onInterceptedBack()
            isEnabled = true
        }
    }
}
