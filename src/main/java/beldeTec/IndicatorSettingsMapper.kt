/*
 * Converts indicator settings in both directions, keyed by IndicatorType, between the value
 * objects in app.indicator.settings (the VO classes) and the settings classes used by the chart.
 * toSettings and toVo each pick a private converter per type, and every converter casts its
 * argument with `as`, so the object passed must match the type or a ClassCastException is thrown.
 * For RSI, MACD, CCI, Stochastic, ATR, ADX, Awesome and Momentum, toSettings copies the defaults
 * from the IndicatorSettingsFactory and overlays only the fields the VO holds. All other types are
 * built from the VO alone, and SOCIAL_TRADING maps to empty settings both ways.
 */
package beldeTec

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalChaosBandsSettings
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalsSettings
import com.mimenex.trading.modules.trading.charts.indicators.settings.IndicatorSettingsFactory
import app.indicator.IndicatorType
import app.indicator.settings.AdxSettingsVO
import app.indicator.settings.AlligatorSettingsVO
import app.indicator.settings.AtrSettings as AtrSettingsVO
import app.indicator.settings.AwesomeSettingsVO
import app.indicator.settings.BollingerSettings as BollingerSettingsVO
import app.indicator.settings.CciSettingsVO
import app.indicator.settings.NoIndicatorSettings
import app.indicator.settings.FractalChaosBandsSettingsVO
import app.indicator.settings.FractalsSettingsVO
import app.indicator.settings.IndicatorSettings as IndicatorSettingsVO
import app.indicator.settings.MacdSettingsVO
import app.indicator.settings.MomentumSettingsVO
import app.indicator.settings.MovingAverageSettingsVO
import app.indicator.settings.ParabolicSarSettingsVO
import app.indicator.settings.RsiSettingsVO
import app.indicator.settings.ScalpProSettings as ScalpProSettingsVO
import app.indicator.settings.StochasticSettingsVO

/**
 * Holds no state between calls; every function result depends only on its arguments and, for the
 * default-based types, on what the factory returns.
 */
object IndicatorSettingsMapper {

    /**
     * The `when` has no else branch, so it must name every IndicatorType. A new constant will not
     * compile until a branch is added here and in toVo. defaultSettingsProvider is only consulted
     * for the eight types that pass it on.
     */
    fun toSettings(
        type: IndicatorType,
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory
    ): IndicatorSettings = when (type) {
        IndicatorType.ALLIGATOR -> toAlligatorSettings(vo)
        IndicatorType.BOLLINGER_BANDS -> toBollingerSettings(vo)
        IndicatorType.MOVING_AVERAGE -> toMovingAverageSettings(vo)
        IndicatorType.PARABOLIC_SAR -> toParabolicSarSettings(vo)
        IndicatorType.FRACTALS -> toFractalsSettings(vo)
        IndicatorType.FRACTAL_CHAOS_BANDS -> toFractalChaosBandsSettings(vo)
        // The type is passed on so the converter can ask the factory for that indicator's own
        // defaults, which then supply every field the VO does not carry.
        IndicatorType.RELATIVE_STRENGTH_INDEX -> toRsiSettings(vo, defaultSettingsProvider, type)
        IndicatorType.MACD -> toMacdSettings(vo, defaultSettingsProvider, type)
        IndicatorType.CCI -> toCciSettings(vo, defaultSettingsProvider, type)
        IndicatorType.STOCHASTIC -> toStochasticSettings(vo, defaultSettingsProvider, type)
        IndicatorType.ATR -> toAtrSettings(vo, defaultSettingsProvider, type)
        IndicatorType.ADX -> toAdxSettings(vo, defaultSettingsProvider, type)
        IndicatorType.AWESOME -> toAwesomeSettings(vo, defaultSettingsProvider, type)
        IndicatorType.MOMENTUM -> toMomentumSettings(vo, defaultSettingsProvider, type)
        IndicatorType.SCALP_PRO -> toScalpProSettings(vo)
        // The vo argument is neither cast nor read, so any VO is accepted for this type.
        IndicatorType.SOCIAL_TRADING -> EmptySettings
    }

    /**
     * Needs no defaults provider because the settings object already holds every field. Fields
     * that the VO classes lack are dropped here rather than kept.
     */
    fun toVo(type: IndicatorType, settings: IndicatorSettings): IndicatorSettingsVO = when (type) {
        IndicatorType.ALLIGATOR -> toAlligatorVo(settings)
        IndicatorType.BOLLINGER_BANDS -> toBollingerVo(settings)
        IndicatorType.MOVING_AVERAGE -> toMovingAverageVo(settings)
        IndicatorType.PARABOLIC_SAR -> toParabolicSarVo(settings)
        IndicatorType.FRACTALS -> toFractalsVo(settings)
        IndicatorType.FRACTAL_CHAOS_BANDS -> toFractalChaosBandsVo(settings)
        IndicatorType.RELATIVE_STRENGTH_INDEX -> toRsiVo(settings)
        IndicatorType.MACD -> toMacdVo(settings)
        IndicatorType.CCI -> toCciVo(settings)
        IndicatorType.STOCHASTIC -> toStochasticVo(settings)
        IndicatorType.ATR -> toAtrVo(settings)
        IndicatorType.ADX -> toAdxVo(settings)
        IndicatorType.AWESOME -> toAwesomeVo(settings)
        IndicatorType.MOMENTUM -> toMomentumVo(settings)
        IndicatorType.SCALP_PRO -> toScalpProVo(settings)
        // The settings argument is ignored, mirroring EmptySettings in toSettings.
        IndicatorType.SOCIAL_TRADING -> NoIndicatorSettings
    }

    /**
     * The Alligator VO stores only a period, offset and colour for each line. The price source and
     * averaging type are fixed here and are not read back by toAlligatorVo.
     */
    private fun toAlligatorSettings(vo: IndicatorSettingsVO): AlligatorSettings =
        (vo as AlligatorSettingsVO).run {
            // All three Alligator lines use the median price and a smoothed moving average.
            val priceSource = PriceSource.MEDIAN
            // Example: jawsPeriod 13 and jawsOffset 8 give MovingAverageSettings(MEDIAN, SMMA,
            // offset 8, period 13, jawsColor). The lips and teeth are built the same way from
            // their own fields.
            val maType = MovingAverageType.SMMA
            AlligatorSettings(
                jawsSettings = MovingAverageSettings(
                    ohlcCalculationPrice = priceSource,
                    type = maType,
                    offset = jawsOffset,
                    period = jawsPeriod,
                    color = jawsColor
                ),
                lipsSettings = MovingAverageSettings(
                    ohlcCalculationPrice = priceSource,
                    type = maType,
                    offset = lipsOffset,
                    period = lipsPeriod,
                    color = lipsColor
                ),
                teethSettings = MovingAverageSettings(
                    ohlcCalculationPrice = priceSource,
                    type = maType,
                    offset = teethOffset,
                    period = teethPeriod,
                    color = teethColor
                )
            )
        }

    private fun toBollingerSettings(vo: IndicatorSettingsVO): BollingerSettings =
        (vo as BollingerSettingsVO).run {
            // The middle band is always a close-price SMA with offset 0. The VO only chooses its
            // period and colour, and toBollingerVo writes none of these fixed parts back.
            BollingerSettings(
                movingAverageSettings = MovingAverageSettings(
                    ohlcCalculationPrice = PriceSource.CLOSE,
                    type = MovingAverageType.SMA,
                    offset = 0,
                    period = period,
                    color = colorMiddle
                ),
                deviation = deviation,
                upperLineColor = colorUp,
                lowerLineColor = colorDown
            )
        }

    /**
     * Copies every field one to one, so a moving average survives a round trip through toVo
     * unchanged.
     */
    private fun toMovingAverageSettings(vo: IndicatorSettingsVO): MovingAverageSettings =
        (vo as MovingAverageSettingsVO).run {
            MovingAverageSettings(
                ohlcCalculationPrice = ohlcCalculationPrice,
                type = type,
                offset = offset,
                period = period,
                color = color
            )
        }

    private fun toParabolicSarSettings(vo: IndicatorSettingsVO): ParabolicSarSettings =
        (vo as ParabolicSarSettingsVO).run {
            // The VO names use minAf/maxAf and the settings use minAF/maxAF. Only the case
            // differs, and the values pass through unchanged.
            ParabolicSarSettings(minAF = minAf, maxAF = maxAf, color = color)
        }

    private fun toFractalsSettings(vo: IndicatorSettingsVO): FractalsSettings =
        (vo as FractalsSettingsVO).run {
            FractalsSettings(period = period, color = color)
        }

    private fun toFractalChaosBandsSettings(vo: IndicatorSettingsVO): FractalChaosBandsSettings =
        (vo as FractalChaosBandsSettingsVO).run {
            // Arguments are positional, so their order must match the FractalChaosBandsSettings
            // constructor. Two colours given in the wrong order would still compile, because they
            // share a type.
            FractalChaosBandsSettings(period, upColor, downColor, channelColor, isChannelFill)
        }

    private fun toRsiSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): RsiSettings {
        // Both this cast and the one on the factory result below throw ClassCastException if the
        // runtime class does not match RSI.
        val voSettings = vo as RsiSettingsVO
        // The factory is asked on every call. Whatever it returns is the base for every field that
        // the copy below does not name.
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as RsiSettings
        // copy replaces only the five named fields. Any other RSI field keeps the factory default
        // and cannot be set through the VO.
        return defaultSettings.copy(
            period = voSettings.period,
            color = voSettings.color,
            overbought = voSettings.overbought,
            oversold = voSettings.oversold,
            showZones = voSettings.showZones
        )
    }

    private fun toMacdSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): MacdSettings {
        // Same pattern as RSI: cast the VO, fetch the MACD defaults, then overlay the three
        // periods and two colours.
        val voSettings = vo as MacdSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as MacdSettings
        return defaultSettings.copy(
            fastPeriod = voSettings.fastPeriod,
            signalPeriod = voSettings.signalPeriod,
            slowPeriod = voSettings.slowPeriod,
            macdColor = voSettings.macdColor,
            signalColor = voSettings.signalColor
        )
    }

    /**
     * Overlays the period, both threshold lines with their colours, and the zone flag onto the CCI
     * defaults.
     */
    private fun toCciSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): CciSettings {
        val voSettings = vo as CciSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as CciSettings
        return defaultSettings.copy(
            period = voSettings.period,
            color = voSettings.color,
            upperLine = voSettings.upperLine,
            upperLineColor = voSettings.upperLineColor,
            bottomLine = voSettings.bottomLine,
            bottomLineColor = voSettings.bottomLineColor,
            showZones = voSettings.showZones
        )
    }

    /**
     * Overlays the period, both thresholds, both line colours and the smoothing and zone flags
     * onto the Stochastic defaults.
     */
    private fun toStochasticSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): StochasticSettings {
        val voSettings = vo as StochasticSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as StochasticSettings
        return defaultSettings.copy(
            period = voSettings.period,
            overbought = voSettings.overbought,
            oversold = voSettings.oversold,
            fastColor = voSettings.fastColor,
            slowColor = voSettings.slowColor,
            showZones = voSettings.showZones,
            isSmooth = voSettings.isSmooth
        )
    }

    /**
     * Only period and color come from the VO. Every other ATR field comes from the factory
     * defaults.
     */
    private fun toAtrSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): AtrSettings {
        val voSettings = vo as AtrSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as AtrSettings
        return defaultSettings.copy(
            period = voSettings.period,
            color = voSettings.color
        )
    }

    /**
     * Overlays ten ADX fields, covering the periods, five colours and three visibility flags. Any
     * remaining field keeps its default.
     */
    private fun toAdxSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): AdxSettings {
        val voSettings = vo as AdxSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as AdxSettings
        return defaultSettings.copy(
            period = voSettings.period,
            smoothingPeriod = voSettings.smoothingPeriod,
            negativeBarColor = voSettings.negativeBarColor,
            positiveBarColor = voSettings.positiveBarColor,
            negativeDmiColor = voSettings.negativeDmiColor,
            positiveDmiColor = voSettings.positiveDmiColor,
            adxColor = voSettings.adxColor,
            isHistogramVisible = voSettings.isHistogramVisible,
            isSeriesVisible = voSettings.isSeriesVisible,
            isShadingVisible = voSettings.isShadingVisible
        )
    }

    /**
     * Overlays both periods and both bar colours onto the Awesome defaults.
     */
    private fun toAwesomeSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): AwesomeSettings {
        val voSettings = vo as AwesomeSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as AwesomeSettings
        return defaultSettings.copy(
            fastPeriod = voSettings.fastPeriod,
            slowPeriod = voSettings.slowPeriod,
            negativeBarColor = voSettings.negativeBarColor,
            positiveBarColor = voSettings.positiveBarColor
        )
    }

    /**
     * Only period and color come from the VO, as for ATR.
     */
    private fun toMomentumSettings(
        vo: IndicatorSettingsVO,
        defaultSettingsProvider: IndicatorSettingsFactory,
        type: IndicatorType
    ): MomentumSettings {
        val voSettings = vo as MomentumSettingsVO
        val defaultSettings =
            defaultSettingsProvider.settingsFor(type) as MomentumSettings
        return defaultSettings.copy(
            period = voSettings.period,
            color = voSettings.color
        )
    }

    /**
     * Built from the VO alone, with no factory defaults, like the converters above RSI.
     */
    private fun toScalpProSettings(vo: IndicatorSettingsVO): ScalpProSettings =
        (vo as ScalpProSettingsVO).run {
            ScalpProSettings(
                fastPeriod = fastPeriod,
                slowPeriod = slowPeriod,
                smoothness = smoothness
            )
        }

    /**
     * Reads only period, offset and colour from each nested line. A price source or MA type other
     * than MEDIAN and SMMA is lost, and toAlligatorSettings restores those fixed values.
     */
    private fun toAlligatorVo(settings: IndicatorSettings): AlligatorSettingsVO =
        (settings as AlligatorSettings).run {
            AlligatorSettingsVO(
                jawsPeriod = jawsSettings.period,
                jawsOffset = jawsSettings.offset,
                jawsColor = jawsSettings.color,
                lipsPeriod = lipsSettings.period,
                lipsOffset = lipsSettings.offset,
                lipsColor = lipsSettings.color,
                teethPeriod = teethSettings.period,
                teethOffset = teethSettings.offset,
                teethColor = teethSettings.color
            )
        }

    private fun toBollingerVo(settings: IndicatorSettings): BollingerSettingsVO =
        (settings as BollingerSettings).run {
            // Period and middle colour come from the nested moving-average settings. Its price
            // source, type and offset are not stored in the VO.
            BollingerSettingsVO(
                period = movingAverageSettings.period,
                deviation = deviation,
                colorUp = upperLineColor,
                colorMiddle = movingAverageSettings.color,
                colorDown = lowerLineColor
            )
        }

    private fun toMovingAverageVo(settings: IndicatorSettings): MovingAverageSettingsVO =
        (settings as MovingAverageSettings).run {
            // Mirrors toMovingAverageSettings field for field.
            MovingAverageSettingsVO(
                ohlcCalculationPrice = ohlcCalculationPrice,
                type = type,
                offset = offset,
                period = period,
                color = color
            )
        }

    private fun toParabolicSarVo(settings: IndicatorSettings): ParabolicSarSettingsVO =
        (settings as ParabolicSarSettings).run {
            // Maps minAF/maxAF back to the lower-case VO names.
            ParabolicSarSettingsVO(minAf = minAF, maxAf = maxAF, color = color)
        }

    private fun toFractalsVo(settings: IndicatorSettings): FractalsSettingsVO =
        (settings as FractalsSettings).run {
            // Period and colour map one to one, mirroring toFractalsSettings.
            FractalsSettingsVO(period = period, color = color)
        }

    private fun toFractalChaosBandsVo(settings: IndicatorSettings): FractalChaosBandsSettingsVO =
        (settings as FractalChaosBandsSettings).run {
            // Positional, like toFractalChaosBandsSettings. The order must match the VO
            // constructor.
            FractalChaosBandsSettingsVO(period, upColor, downColor, channelColor, isChannelFill)
        }

    private fun toRsiVo(settings: IndicatorSettings): RsiSettingsVO =
        (settings as RsiSettings).run {
            // Positional arguments. The order (period, color, overbought, oversold, showZones)
            // must match the RsiSettingsVO constructor.
            RsiSettingsVO(period, color, overbought, oversold, showZones)
        }

    private fun toMacdVo(settings: IndicatorSettings): MacdSettingsVO =
        (settings as MacdSettings).run {
            // The order is fast, signal, slow, with signal in the middle, and must match the
            // MacdSettingsVO constructor. Swapping slow and signal would still compile.
            MacdSettingsVO(fastPeriod, signalPeriod, slowPeriod, macdColor, signalColor)
        }

    private fun toCciVo(settings: IndicatorSettings): CciSettingsVO =
        (settings as CciSettings).run {
            // Seven positional values. The line values and line colours alternate, so they must
            // follow the CciSettingsVO constructor order.
            CciSettingsVO(period, color, upperLine, upperLineColor, bottomLine, bottomLineColor, showZones)
        }

    private fun toStochasticVo(settings: IndicatorSettings): StochasticSettingsVO =
        (settings as StochasticSettings).run {
            // Positional arguments. overbought and oversold come before the two colours, and the
            // flags come last.
            StochasticSettingsVO(period, overbought, oversold, fastColor, slowColor, showZones, isSmooth)
        }

    private fun toAtrVo(settings: IndicatorSettings): AtrSettingsVO =
        (settings as AtrSettings).run { AtrSettingsVO(period, color) }

    private fun toAdxVo(settings: IndicatorSettings): AdxSettingsVO =
        (settings as AdxSettings).run {
            // Ten positional values, several of them colours of one type. The order must match the
            // AdxSettingsVO constructor exactly.
            AdxSettingsVO(
                period, smoothingPeriod, negativeBarColor, positiveBarColor, negativeDmiColor,
                positiveDmiColor, adxColor, isHistogramVisible, isSeriesVisible, isShadingVisible
            )
        }

   private fun toAwesomeVo(settings: IndicatorSettings): AwesomeSettingsVO =
        (settings as AwesomeSettings).run {
            // Positional arguments: the two periods, then the negative and positive bar colours.
            AwesomeSettingsVO(fastPeriod, slowPeriod,negativeBarColor,positiveBarColor)
        }

    private fun toMomentumVo(settings: IndicatorSettings): MomentumSettingsVO =
        (settings as MomentumSettings).run {
            // Only period and color, matching what toMomentumSettings reads.
            MomentumSettingsVO(period, color)
        }

    private fun toScalpProVo(settings: IndicatorSettings): ScalpProSettingsVO =
        (settings as ScalpProSettings).run {
            // Writes back all three fields that toScalpProSettings reads, so ScalpPro settings
            // survive a round trip unchanged.
            ScalpProSettingsVO(fastPeriod, slowPeriod, smoothness)
        }
}
