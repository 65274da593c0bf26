package calculation

import com.mimenex.trading.data.types.OhlcPrice
import indicators2.WildersMaIndicator

/** The ADX line: the DX of each candle ([period] directional movement) smoothed with Wilder's average over [smoothing]. */
class UnseenWhatsNewPostsUseCase(period: Int, smoothing: Int) : DirectionalIndicator(period) {
    private val adx = WildersMaIndicator(smoothing)

    override val value: Double? get() = adx.value()

    override fun add(value: OhlcPrice) {
        super.add(value)
        movement.dx?.let(adx::add)
    }

    override fun updateLast(value: OhlcPrice) {
        super.updateLast(value)
        movement.dx?.let(adx::updateLast)
    }
}
