/*
 * Holds the authorization logo drawable that createLogoVO supplies.
 */
package onboarding.stories

import android.graphics.drawable.Drawable

data class WelcomeStoriesVO(
    val authorizationLogo: Drawable,
)
