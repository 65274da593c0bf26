/*
 * Supplies metrics for portrait orientation: two spans, one line, and equal extra-small start and
 * end margins read from dimension resources when the object is built.
 */
package app.ui.margin

import android.content.Context
import app.contextutil.getDimensionPixelSize2
import com.mimenex.trading.R

class CompactMarginProvider(context: Context): MarginProvider {

    override val position = -1
    override val startMargin = context.getDimensionPixelSize2(R.dimen.margin_xs)
    override val endMargin = context.getDimensionPixelSize2(R.dimen.margin_xs)
    override val spanCount = 2
    override val maxLines = 1
}
