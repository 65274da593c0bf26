/*
 * Closed set of toolbar taps, one for the profile button and one for the support button.
 */
package profile.toolbar

sealed interface ProfileToolbarAction {
    data object ProfileClick : ProfileToolbarAction
    data object SupportClick : ProfileToolbarAction
}
