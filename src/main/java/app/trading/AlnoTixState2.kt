/*
 * Describes what the unavailable-asset stub shows: nothing for Hidden, or for Visible an icon
 * resource, header, description and which action button to offer.
 */
package app.trading

import androidx.annotation.DrawableRes
import app.text.styling.TextSource

sealed interface AlnoTixState2 {
    enum class ButtonState {
        CHOOSE_ASSET,
        SWITCH_ACCOUNT,
        SWITCH_TO_DEMO_ACCOUNT,
        SWITCH_TO_REAL_ACCOUNT
    }

    data class Visible(
        @DrawableRes val iconRes: Int,
        val header: TextSource,
        val description: TextSource,
        val buttonState: ButtonState,
    ) : AlnoTixState2

    data object Hidden : AlnoTixState2
}
