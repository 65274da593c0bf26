/*
 * Sets LinearLayout params on views, where each helper builds fresh params, lets an optional block
 * adjust them, then assigns them; another helper scales a colour's alpha.
 */
package messaging.ui.support

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * The block runs before the assignment, so any margins or gravity it sets are already in place
 * when the params reach the view.
 */
internal inline fun View.setWrapContentLayout(crossinline block: (LinearLayout.LayoutParams) -> Unit) {
    val wrapContentLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )

    block.invoke(wrapContentLayoutParams)

    layoutParams = wrapContentLayoutParams
}

/**
 * Scales only the alpha channel and rounds it; for example, opaque 255 with the default 0.5 gives
 * 128, from 127.5 rounded.
 */
internal fun @receiver:ColorInt Int.withAlpha(factor: Float = 0.5f): Int {
    return Color.argb(
        (Color.alpha(this) * factor).roundToInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this),
    )
}

internal inline fun View.setMatchWidthLayout(crossinline block: (LinearLayout.LayoutParams) -> Unit) {
    val matchWidthLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )

    block.invoke(matchWidthLayoutParams)

    layoutParams = matchWidthLayoutParams
}

/**
 * Uses the same params as setMatchWidthLayout but with no block, replacing any margins or gravity
 * set earlier.
 */
internal fun View.resetMatchWidthLayout() {
    layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )
}
