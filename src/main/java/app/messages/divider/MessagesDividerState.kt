/*
 * Describes a messages divider label: its text plus an optional divider colour, text colour and
 * text style, each defaulting to null. The Factory builds the two preset looks.
 */
package app.messages.divider

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.resourceids.ColorRes
import com.mimenex.trading.R
import app.ui.extensions.withAlphaFactor

data class MessagesDividerState(
    val text: String = "",
    val dividerColor: Int? = null,
    val textColor: Int? = null,
    val textStyle: Int? = null
) {
    companion object Factory {
        /**
         * The text colour is the given colour with its alpha scaled by .65. The divider colour
         * comes from the DIVIDER resource. The text stays empty.
         */
        fun create(context: Context, @ColorInt textColor: Int) = MessagesDividerState(
            dividerColor = ContextCompat.getColor(context, ColorRes.DIVIDER),
            textColor = textColor.withAlphaFactor(.65f),
            textStyle = R.style.CaptionText_1
        )

        /**
         * Uses one given colour for both divider and text with no resource lookup, so it needs no
         * Context.
         */
        fun createForColor(@ColorInt dividerColor: Int) = MessagesDividerState(
            dividerColor = dividerColor,
            textColor = dividerColor,
            textStyle = R.style.ParagraphMedium_2
        )
    }
}
