/*
 * Builds the default settings object for each chart indicator type. The constructor resolves the
 * named chart palette once into color ints. Each private builder fills one settings type with
 * fixed periods, price sources, averaging types and palette colors looked up through colorValue.
 * settingsFor picks the builder for the requested type.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import android.content.Context
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.mimenex.trading.R
import contextutil.getColorCompat
import app.indicator.IndicatorType
import beldeTec.AdxSettings
import beldeTec.AlligatorSettings
import beldeTec.AtrSettings
import beldeTec.AwesomeSettings
import beldeTec.BollingerSettings
import beldeTec.CciSettings
import beldeTec.ChartColors
import beldeTec.EmptySettings
import beldeTec.IndicatorSettings
import beldeTec.MacdSettings
import beldeTec.MomentumSettings
import beldeTec.LineSettings
import beldeTec.ParabolicSarSettings
import beldeTec.RsiSettings
import beldeTec.ScalpProSettings
import beldeTec.StochasticSettings

class IndicatorSettingsFactory(private val context: Context) {
    /**
     * Maps each key of ChartColors.colorResIds to the color int resolved for its resource id
     * against the constructor's context; this is done once, when the factory is created.
     */
    private val colors: Map<String, Int> = ChartColors.colorResIds
        .mapValues { context.getColorCompat(it.value) }

    /**
     * Three SMMA lines on the median price, with longer periods given larger offsets: jaws period
     * 13 with offset 8, teeth 8 with offset 5, lips 5 with offset 3.
     */
    private fun alligatorSettings(): AlligatorSettings = AlligatorSettings(

        jawsSettings = LineSettings(
            ohlcCalculationPrice = PriceSource.MEDIAN,
            type = MovingAverageType.SMMA,
            offset = 8,
            period = 13,
            color = colorValue("BLUE")
        ),

        lipsSettings = LineSettings(
            ohlcCalculationPrice = PriceSource.MEDIAN,
            type = MovingAverageType.SMMA,
            offset = 3,
            period = 5,
            color = colorValue("GREEN")
        ),

        teethSettings = LineSettings(
            ohlcCalculationPrice = PriceSource.MEDIAN,
            type = MovingAverageType.SMMA,
            offset = 5,
            period = 8,
            color = colorValue("RED")
        )
    )

    /**
     * CCI over 20 bars of the HLC_3 price, with reference lines at +100 (green) and -100 (red) and
     * zones shown.
     */
    private fun cciSettings(): CciSettings = CciSettings(
        period = 20,
        color = colorValue("CYAN"),
        upperLine = 100,
        upperLineColor = colorValue("GREEN"),
        bottomLine = -100,
        bottomLineColor = colorValue("RED"),
        showZones = true,
        ohlcCalculationPrice = PriceSource.HLC_3,
        movingAverageType = MovingAverageType.SMA
    )

    /**
     * The period comes from the settings type's own defaultPeriod constant rather than a literal
     * here.
     */
    private fun fractalsSettings(): FractalsSettings = FractalsSettings(
        period = FractalsSettings.defaultPeriod,
        color = colorValue("ORANGE")
    )

    private fun scalpProSettings(): ScalpProSettings = ScalpProSettings(
        fastPeriod = 8,
        slowPeriod = 10,
        smoothness = 8
    )

    /**
     * Period 14, smoothing 3 and periodD 3; the overbought level of 80 and the oversold level of
     * 20 are both cyan.
     */
    private fun stochasticSettings(): StochasticSettings = StochasticSettings(
        period = 14,
        periodSmooth = 3,
        periodD = 3,
        fastColor = colorValue("CYAN"),
        slowColor = colorValue("RED"),
        overbought = 80,
        oversold = 20,
        overboughtColor = colorValue("CYAN"),
        oversoldColor = colorValue("CYAN"),
        showZones = true,
        isSmooth = true,
        movingAverageType = MovingAverageType.SMA
    )

    /**
     * Bounds of the acceleration factor, from 0.02 up to 0.2.
     */
    private fun parabolicSarSettings(): ParabolicSarSettings = ParabolicSarSettings(
        minAF = 0.02f,
        maxAF = 0.2f,
        color = colorValue("CYAN")
    )

    private fun momentumSettings(): MomentumSettings = MomentumSettings(
        period = 14,
        color = colorValue("VIOLET")
    )

    /**
     * The middle line is a 10-bar SMA of close with no offset; deviation 2 sets the band width,
     * and both bands share the middle line's cyan.
     */
    private fun bollingerBandsSettings(): BollingerSettings = BollingerSettings(
        movingAverageSettings = LineSettings(
            ohlcCalculationPrice = PriceSource.CLOSE,
            type = MovingAverageType.SMA,
            offset = 0,
            period = 10,
            color = colorValue("CYAN")
        ),
        deviation = 2,
        upperLineColor = colorValue("CYAN"),
        lowerLineColor = colorValue("CYAN")
    )

    private fun movingAverageSettings(): LineSettings = LineSettings(
        ohlcCalculationPrice = PriceSource.CLOSE,
        type = MovingAverageType.SMA,
        offset = 0,
        period = 10,
        color = colorValue("RED")
    )

    /**
     * Both periods are 14; the histogram starts hidden while the series and shading are visible.
     */
    private fun adxSettings(): AdxSettings = AdxSettings(
        smoothingPeriod = 14,
        period = 14,
        negativeBarColor = colorValue("RED"),
        positiveBarColor = colorValue("GREEN"),
        negativeDmiColor = colorValue("RED"),
        positiveDmiColor = colorValue("GREEN"),
        adxColor = colorValue("ORANGE"),
        isHistogramVisible = false,
        isSeriesVisible = true,
        isShadingVisible = true
    )

    /**
     * The transition bar color is resolved from a resource on each call, not taken from the cached
     * palette.
     */
    private fun awesomeSettings(): AwesomeSettings = AwesomeSettings(
        fastPeriod = 5,
        slowPeriod = 34,
        negativeBarColor = colorValue("RED"),
        positiveBarColor = colorValue("GREEN"),
        transitionBarColor = context.getColorCompat(R.color.paletteMain60)
    )

    /**
     * RSI over 14 closes averaged with SMMA; the overbought level of 80 is green and the oversold
     * level of 20 is red.
     */
    private fun rsiSettings(): RsiSettings = RsiSettings(
        period = 14,
        color = colorValue("ORANGE"),
        overbought = 80,
        overboughtColor = colorValue("GREEN"),
        oversold = 20,
        oversoldColor = colorValue("RED"),
        showZones = true,
        ohlcCalculationPrice = PriceSource.CLOSE,
        movingAverageType = MovingAverageType.SMMA
    )

    /**
     * All three colors are orange and the channel is filled; the period is the type's
     * defaultPeriod.
     */
    private fun fractalChaosBandsSettings(): FractalChaosBandsSettings = FractalChaosBandsSettings(
        period = FractalChaosBandsSettings.defaultPeriod,
        upColor = colorValue("ORANGE"),
        downColor = colorValue("ORANGE"),
        channelColor = colorValue("ORANGE"),
        isChannelFill = true
    )

    /**
     * getValue throws NoSuchElementException for an absent key, so every name used here must exist
     * in ChartColors.colorResIds, or that builder fails when called.
     */
    private fun colorValue(name: String): Int = colors.getValue(name)

    private fun atrSettings(): AtrSettings = AtrSettings(
        period = 14,
        color = colorValue("YELLOW"),
        movingAverageType = MovingAverageType.SMMA,
    )

    /**
     * A 12/26 EMA pair with a 9-period signal line, all computed from close prices.
     */
    private fun macdSettings() = MacdSettings(
        fastPeriod = 12,
        signalPeriod = 9,
        slowPeriod = 26,
        macdColor = colorValue("CYAN"),
        signalColor = colorValue("RED"),
        ohlcCalculationPrice = PriceSource.CLOSE,
        movingAverageType = MovingAverageType.EMA
    )

    /**
     * A when expression with no else branch, so any new IndicatorType constant needs a case here.
     * SOCIAL_TRADING returns EmptySettings itself, while every other type gets a newly built
     * object.
     */
    fun settingsFor(type: IndicatorType): IndicatorSettings = when (type) {
        IndicatorType.SCALP_PRO -> scalpProSettings()
        IndicatorType.SOCIAL_TRADING -> EmptySettings
        IndicatorType.ALLIGATOR -> alligatorSettings()
        IndicatorType.BOLLINGER_BANDS -> bollingerBandsSettings()
        IndicatorType.MOVING_AVERAGE -> movingAverageSettings()
        IndicatorType.PARABOLIC_SAR -> parabolicSarSettings()
        IndicatorType.FRACTALS -> fractalsSettings()
        IndicatorType.FRACTAL_CHAOS_BANDS -> fractalChaosBandsSettings()
        IndicatorType.RELATIVE_STRENGTH_INDEX -> rsiSettings()
        IndicatorType.MACD -> macdSettings()
        IndicatorType.CCI -> cciSettings()
        IndicatorType.STOCHASTIC -> stochasticSettings()
        IndicatorType.ATR -> atrSettings()
        IndicatorType.ADX -> adxSettings()
        IndicatorType.AWESOME -> awesomeSettings()
        IndicatorType.MOMENTUM -> momentumSettings()
    }

}
