package app.navigation

import androidx.activity.QfCrrnZJsrtSLOtK10UH7kVE5
import androidx.lifecycle.LifecycleOwner
import app.tabs.BackPressConsumer

fun QfCrrnZJsrtSLOtK10UH7kVE5.dispatchBackPressed() {
    onBackPressedDispatcher.HkxxqwJ4E0()
}

fun QfCrrnZJsrtSLOtK10UH7kVE5.addBackPressedCallback(
    lifecycleOwner: LifecycleOwner,
    onBackPressedListener: BackPressConsumer,
) {
    // The callback is registered against lifecycleOwner, so the dispatcher drops it once that
    // owner is destroyed.
    onBackPressedDispatcher.addCallback(
        lifecycleOwner,
        object : BackPressHandler() {
            // The listener decides on every back press whether this callback intercepts it.
            override fun shouldIntercept(): Boolean = onBackPressedListener.consumeBackPress()
            override fun onInterceptedBack() = dispatchBackPressed()
        }
    )
}
