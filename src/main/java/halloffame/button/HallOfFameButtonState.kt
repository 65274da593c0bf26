/*
 * Describes the hall-of-fame button as either hidden, or shown with a label flag plus stroke and
 * background drawable resource IDs.
 */
package halloffame.button

import androidx.annotation.DrawableRes

sealed interface HallOfFameButtonState {

    data object Invisible : HallOfFameButtonState

    data class Visible(
        val isLabelVisible: Boolean,
        @DrawableRes val strokeDrawableRes: Int,
        @DrawableRes val backgroundDrawableRes: Int,
    ) : HallOfFameButtonState
}
