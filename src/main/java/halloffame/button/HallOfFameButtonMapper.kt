/*
 * Maps whether the hall-of-fame button is unseen into a Visible state. Unseen shows the label and
 * selects the accent stroke and background; otherwise the label is hidden and the neutral
 * drawables are used.
 */
package halloffame.button

import androidx.annotation.DrawableRes
import com.mimenex.trading.R

class HallOfFameButtonMapper {

    @DrawableRes
    private fun getBgRes(isUnseen: Boolean): Int {
        return if (isUnseen) {
            R.drawable.hall_of_fame_background_button_accent
        } else {
            R.drawable.hall_of_fame_background_button_neutral
        }
    }

    @DrawableRes
    private fun getStrokeRes(isUnseen: Boolean): Int {
        return if (isUnseen) {
            R.drawable.pic_hall_of_fame_button_accent
        } else {
            R.drawable.pic_hall_of_fame_button_neutral
        }
    }

    /**
     * Never returns Invisible, and the label flag and both drawables all follow the same isUnseen
     * value.
     */
    fun getViewObject(
        isUnseen: Boolean,
    ): HallOfFameButtonState {
        return HallOfFameButtonState.Visible(
            isLabelVisible = isUnseen,
            strokeDrawableRes = getStrokeRes(isUnseen),
            backgroundDrawableRes = getBgRes(isUnseen),
        )
    }
}
