/*
 * Exposes the container view whose current fragment FragmentNavigator reads.
 */
package app.fullscreen

import androidx.fragment.app.FragmentContainerView

interface NavigationContainerHost {
    val containerView: FragmentContainerView
}
