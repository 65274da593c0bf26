package algorithm.fractals

import algorithm.Indicators.Indicator
import algorithm.Indicators.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice

/**
 * рассчитывает индикатор фракталов Билла Вильямса.
 */
abstract class Fractals(period: Int, private val isEqualPricesAllowed: Boolean) : Indicator<OhlcPrice, Double> {

    companion object EMPTY

    /**
     * Окно цен
     */
    private val periodWindow = RollingWindow(period)

    /**
     * Period 5 gives index 2, with two bars on each side. An even period 4 also gives 2, so one
     * bar follows the middle.
     */
    val middleIndex = period / 2

    /**
     * Возвращает true, если средняя цена встречается в [periodWindow] ровно один раз,
     * либо если равные цены разрешены и её последнее вхождение находится в центре окна.
     *
     * @param middlePrice цена в центре окна периода
     */
    private fun isUniqueMiddle(middlePrice: Double): Boolean =
        periodWindow.values().count { it == middlePrice } == 1 || isEqualPricesAllowed && isLastAtMiddle(middlePrice)

    /**
     * Рассчитываем фрактал из текущего периода.
     *
     * @return null при неудаче либо цену фрактала
     */
    private fun middleFractal(): Double? {
        val middlePrice = periodWindow.values()[middleIndex]
        // The middle price must be the window extreme. A tie is rejected unless equal prices are
        // allowed.
        return if (middlePrice == extractPivot(periodWindow) && isUniqueMiddle(middlePrice))
            middlePrice else null
    }

    /**
     * With equal prices allowed, a tie counts only when no equal price sits after the middle
     * index.
     */
    private fun isLastAtMiddle(middlePrice: Double) =
        periodWindow.values().lastIndexOf(middlePrice) == middleIndex

    /**
     * Максимум или минимум окна, рассматривается как центральная цена.
     *
     * @return центральная цена окна.
     */
    abstract fun extractPivot(doublePeriod: RollingWindow): Double

    /**
     * Извлекает цену включенную в рассчеты фракталов из OHLC свечи.
     *
     * @param ohlcPrice OHLC свеча
     * @return Цена свечи.
     */
    abstract fun extractPrice(ohlcPrice: OhlcPrice): Double

    /**
     * Null until the window holds a full period of prices.
     */
    override val value: Double?
        get() =
            if (periodWindow.isFull)
                middleFractal()
            else null

    override fun updateLast(value: OhlcPrice) {
        // The same candle changed, so its price overwrites the newest slot instead of shifting the
        // window.
        periodWindow.replaceLast(extractPrice(value))
    }

    override fun add(value: OhlcPrice) {
        periodWindow.push(extractPrice(value))
    }
}
