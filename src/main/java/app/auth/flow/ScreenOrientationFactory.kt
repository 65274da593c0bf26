/*
 * Builds the welcome stories screen and an AuthorizationVO pairing the resolver's value with the
 * constant 18.
 */
package app.auth.flow

import app.calendar.toggle.ChipHeightResolver
import app.navigation.Navigation

class ScreenOrientationFactory(private val authorizationScreenOrientationConfig: ChipHeightResolver) {
    private val fullUserOrientation
        get() = 18

    /**
     * Getter, so the resolver is queried anew on every createOrientation call.
     */
    private val configuredOrientation
        get() = authorizationScreenOrientationConfig.resolveChipHeight()

    fun createScreen(): Navigation.FragmentScreen = WelcomeStoriesPage()

    fun createOrientation(): AuthorizationVO {
        return AuthorizationVO(configuredOrientation, fullUserOrientation)
    }
}
