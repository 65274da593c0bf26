package app.core2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.SharedElement
import app.tabs.BackPressConsumer
import app.tabs.ContentReadiness
import com.mimenex.trading.modules.navigation.dialog.NavigationHolderDialogFragment
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet

/**
 * Checks if the top fragment consumes the back press.
 *
 * @receiver [FragmentManager] that manages the fragments
 * @return `true` if the top fragment consumed the back press, `false` otherwise
 */
fun FragmentManager.isTopFragmentDismissible(): Boolean {
    val topFragment = navigationFragments.last()
    return (topFragment as? BackPressConsumer)?.consumeBackPress() ?: false
}

/**
 * Pops the top fragment and everything above it from the back stack if it is ready for dismissal.
 *
 * @receiver [FragmentManager] that manages the fragments
 * @return `true` if the top fragment was popped, `false` otherwise
 */
private fun FragmentManager.dismissTopDialog(): Boolean {
    val topFragment = navigationFragments.last()
    val isReadyForDismiss =
        topFragment is ContentReadiness && topFragment.isReady()
    if (isReadyForDismiss) {
        // Pop the top fragment from the back stack
        popBackStack(topFragment.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    return isReadyForDismiss
}

/**
 * Replaces the content of the container with [fragment] unless a fragment with [tag] already exists.
 */
fun FragmentManager.addFragmentIfAbsent(
    containerViewId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = false,
    sharedElement: SharedElement? = null,
) {
    if (findFragmentByTag(tag) == null) {
        replaceFragment(containerViewId, fragment, tag, addToBackStack, sharedElement)
    }
}

/**
 * Extension function for [FragmentManager] to replace a fragment in a specified container view.
 * This function supports adding fragments to the back stack and adding shared elements for
 * transitions.
 *
 * @param containerViewId The ID of the container view where the fragment will be placed.
 * @param fragment The fragment to be added to the container.
 * @param tag Optional tag to identify the fragment.
 * @param addToBackStack Boolean indicating whether the transaction should be added to the back
 * stack.
 * @param sharedElement Optional shared element for transition animations.
 */
fun FragmentManager.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = false,
    sharedElement: SharedElement? = null,
) {
    beginTransaction().apply {
        replace(containerViewId, fragment, tag)
        if (addToBackStack) {
            addToBackStack(tag)
        }
        sharedElement?.let {
            addSharedElement(it.view, it.name)
        }
    }.commit()
}

/**
 * Extension property for [FragmentManager] to retrieve the list of navigation fragments.
 * This filters out 'excluded' fragments implementing
 * the [NavigationContainer.ExcludedFragment] interface.
 */
val FragmentManager.navigationFragments
    get() = fragments.filterNot { it is NavigationContainer.ExcludedFragment }

/**
 * Adds a new fragment to the specified container view.
 *
 * This function performs a fragment transaction to add a new fragment to the provided container.
 * It supports optional parameters such as a tag for the fragment, back stack management,
 * and shared element transitions.
 *
 * @param containerViewId The ID of the container view where the fragment will be added.
 * @param fragment The fragment to be added.
 * @param tag An optional tag for the fragment, allowing for easier retrieval later.
 * @param addToBackStack A flag indicating whether the fragment transaction should be added
 * to the back stack. Defaults to `false`.
 * @param sharedElement An optional shared element to be used for transition animations.
 * Defaults to `null`.
 */
fun FragmentManager.addFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String?,
    addToBackStack: Boolean = false,
    sharedElement: SharedElement? = null,
) {
    beginTransaction().apply {
        add(containerViewId, fragment, tag)
        if (addToBackStack) {
            addToBackStack(tag)
        }
        sharedElement?.let {
            addSharedElement(it.view, it.name)
        }
    }.commit()
}

/**
 * Extension function to find the most recently added [NavigationHolderDialogFragment] from the
 * current fragments.
 *
 * @return The last [NavigationHolderDialogFragment] found in the list of fragments, or null if none
 * exists.
 */
fun FragmentManager.findDialogFragment() =
    fragments.filterIsInstance(NavigationHolderDialogFragment::class.java).lastOrNull()

/**
 * Navigates back in the fragment manager's back stack.
 *
 * With more than one back stack entry, the back stack is popped unless the top fragment
 * consumes the back press or is dismissed by itself being ready; the result is then `true`.
 * Otherwise, if there are navigation fragments, the result is whether the top fragment
 * consumed the back press.
 *
 * @return true if the navigation was handled, false otherwise.
 */
fun FragmentManager.navigateBack(): Boolean {
    return when {
        backStackEntryCount > 1 -> {
            if (!isTopFragmentDismissible() && !dismissTopDialog()) {
                popBackStack()
            }
            true
        }

        navigationFragments.isNotEmpty() -> {
            isTopFragmentDismissible()
        }

        else -> false
    }
}

fun FragmentManager.findBottomSheet() =
    fragments.filterIsInstance<NavigationHolderBottomSheet>().lastOrNull()

fun FragmentManager.removeFragment(fragment: Fragment) {
    beginTransaction().apply {
        remove(fragment)
    }.commit()
}
