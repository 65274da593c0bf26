/*
 * Re-exports app.navigation back-press helpers as OnBackPressedDispatcherOwner extensions, plus
 * type aliases.
 */
package navigation

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner
import app.navigation.addBackPressedCallback as addCallback
import app.navigation.dispatchBackPressed as dispatch
import app.tabs.BackPressConsumer

fun OnBackPressedDispatcherOwner.dispatchBackPressed() = dispatch()

/**
 * Same call as dispatchBackPressed, so closing a screen is a back press.
 */
fun OnBackPressedDispatcherOwner.closeScreen() = dispatch()

/**
 * Forwards to app.navigation's addBackPressedCallback unchanged.
 */
fun OnBackPressedDispatcherOwner.addBackPressedCallback(
    lifecycleOwner: LifecycleOwner,
    onBackPressedListener: BackPressConsumer,
) = addCallback(lifecycleOwner, onBackPressedListener)

typealias ActionOptions = options.ActionOptions

typealias FragmentScreen = app.navigation.Navigation.FragmentScreen
