/*
 * Extensions that send back presses through the owner's OnBackPressedDispatcher and register a
 * callback that asks a BackPressConsumer first.
 */
package app.navigation

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner
import app.tabs.BackPressConsumer

fun OnBackPressedDispatcherOwner.dispatchBackPressed() {
    onBackPressedDispatcher.onBackPressed()
}

/**
 * The callback is tied to lifecycleOwner, so the dispatcher adds it while that lifecycle is
 * started and drops it once the lifecycle is destroyed.
 */
fun OnBackPressedDispatcherOwner.addBackPressedCallback(
    lifecycleOwner: LifecycleOwner,
    onBackPressedListener: BackPressConsumer,
) {
    onBackPressedDispatcher.addCallback(
        lifecycleOwner,
        object : BackPressHandler() {
            override fun shouldIntercept(): Boolean = onBackPressedListener.consumeBackPress()
            override fun onInterceptedBack() = dispatchBackPressed()
        }
    )
}

/** Back as the toolbar's back button gives it: through the dispatcher's callbacks. */
fun OnBackPressedDispatcherOwner.navigateBack() = dispatchBackPressed()
