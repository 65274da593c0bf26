/*
 * Picks the text for a trade direction button. The four labels are read from string resources
 * once, when the object is built. getLabel then maps the instrument kind and the trend to one of
 * them.
 */
package app.drawingtools

import android.content.Context
import app.core2.isCfd
import app.core2.isDrt
import app.core2.isOption
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Trend

class TradingButtonLabels(
    context: Context,
) {
    private val upLabel = context.getString(R.string.button_up)
    private val buyLabel = context.getString(R.string.button_buy)
    private val downLabel = context.getString(R.string.button_down)
    private val sellLabel = context.getString(R.string.button_sell)

    @Suppress("CyclomaticComplexMethod")
    fun getLabel(misaRex: Config.MisaRex, trend: Trend): String =
        when {
            // Option and DRT kinds use up/down wording, while CFD uses buy/sell; for example, a
            // CFD with Trend.PUT gets the sell label.
            misaRex.isOption() && trend == Trend.CALL -> upLabel
            misaRex.isOption() && trend == Trend.PUT -> downLabel
            misaRex.isCfd() && trend == Trend.CALL -> buyLabel
            misaRex.isCfd() && trend == Trend.PUT -> sellLabel
            misaRex.isDrt() && trend == Trend.CALL -> upLabel
            misaRex.isDrt() && trend == Trend.PUT -> downLabel

            else -> error("Unsupported misaRex=$misaRex, and trend=$trend")
        }
}
