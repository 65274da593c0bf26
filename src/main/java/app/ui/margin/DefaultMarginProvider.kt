/*
 * Supplies metrics for every other orientation: one span, a large start margin, an extra-small end
 * margin, and maxLines of 0 where the compact provider uses 1.
 */
package app.ui.margin

import android.content.Context
import app.contextutil.getDimensionPixelSize2
import com.mimenex.trading.R

class DefaultMarginProvider(context: Context): MarginProvider  {

    override val position = -1
    override val startMargin = context.getDimensionPixelSize2(R.dimen.margin_l)
    override val endMargin = context.getDimensionPixelSize2(R.dimen.margin_xs)
    override val spanCount = 1
    override val maxLines = 0
}
