/*
 * Builds a two-line button label from a title and a subtitle, then styles everything after the
 * title at 0.875 of the normal text size and in a fainter copy of the given color.
 */
package app.ui

import androidx.core.graphics.ColorUtils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton

/** Sets [title] and [subTitle] in different styles. [subTitle] will be styled lighter than [title] */
fun AppCompatButton.setTitleAndSubtitle(
    title: String,
    subTitle: String,
    @ColorInt textColor: Int
) {
    // The title and subtitle are joined with a line break; trim() drops the trailing break when
    // the subtitle is empty.
    val message = buildString {
        append(title)
        appendLine()
        append(subTitle)
    }.trim()
    val spannable = SpannableString(message)
    // Keeps the RGB and scales only the alpha to 70%, truncated; for example, alpha 255 becomes
    // 178.
    val weakTextColor = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 0.7).toInt())

    spannable.apply {
        val length = message.length
        // Both spans start at title.length, so they cover the line break and the whole subtitle.
        setSpan(
            RelativeSizeSpan(0.875f),
            title.length,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(weakTextColor),
            title.length,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannable
}
