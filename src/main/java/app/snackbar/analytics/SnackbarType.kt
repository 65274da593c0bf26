/*
 * Color resources for each kind of snackbar, which buildSnackbar resolves into the text,
 * action-text and background colors.
 */
package app.snackbar.analytics

import androidx.annotation.ColorRes
import com.mimenex.trading.R

enum class SnackbarType(
        @ColorRes val textColorRes: Int,
        @ColorRes val actionTextColorRes: Int,
        @ColorRes val backgroundColorRes: Int,
) {
    /**
     * All three types share the inverted background and differ only in text and action colors, and
     * SUCCESS and ERROR use the same action color.
     */
    INFO(
            textColorRes = R.color.textInverted,
            actionTextColorRes = R.color.backgroundPositive,
            backgroundColorRes = R.color.backgroundInverted
    ),
    SUCCESS(
            textColorRes = R.color.textPositive,
            actionTextColorRes = R.color.backgroundSecondarySurface,
            backgroundColorRes = R.color.backgroundInverted
    ),

    ERROR(
            textColorRes = R.color.textNegative,
            actionTextColorRes = R.color.backgroundSecondarySurface,
            backgroundColorRes = R.color.backgroundInverted
    )
}
