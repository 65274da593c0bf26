/*
 * Carries display-ready registration content; free and open layouts leave the description empty
 * and hidden.
 */
package app.tournaments

import app.asset.ImageRequest

data class TournamentRegistrationVO(
    val icon: ImageRequest,
    val header: CharSequence,
    val description: String,
    val isDescriptionVisible: Boolean,
    val buttonText: String
)
