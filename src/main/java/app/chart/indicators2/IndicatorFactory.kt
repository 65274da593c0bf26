/*
 * Turns an indicator type, its settings and a candle time frame into a ChartSeries. The public
 * createIndicator picks one private creator per type. Each creator casts the shared
 * IndicatorSettings to the concrete settings class for that indicator and passes the caller's id
 * and time frame to the indicator's constructor. Some creators also pass the dependencies held by
 * the factory. No state is kept between calls, so each call builds a new, independent series.
 */
package app.chart.indicators2

import android.content.Context
import app.chart.indicators.CciIndicator
import app.chart.indicators3.RsiIndicator
import app.chart.momentum.MomentumIndicator
import app.chart.stochastic.StochasticIndicator
import app.cytazo.SocialTradingIndicator
import app.indicator.IndicatorType
import app.indicator3.ParabolicIndicator
import app.indicators.trend.ScalpProIndicator
import app.ohlc.CandleTimeFrame
import app.ui.components2.MisaRexProvider
import chart.indicator.MovingAverageIndicator
import charts.indicators.fractal.FractalChaosBandsIndicator
import charts.indicators.fractal.FractalsIndicator
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalChaosBandsSettings
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalsSettings
import macd.MacdIndicator
import indicator.bollingerbands.BollingerBandsIndicator
import indicators.adx.AdxIndicator
import indicators4.AlligatorIndicator
import beldeTec.AdxSettings
import beldeTec.AlligatorSettings
import beldeTec.AtrSettings
import beldeTec.AwesomeSettings
import beldeTec.BollingerSettings
import beldeTec.CciSettings
import beldeTec.IndicatorSettings
import beldeTec.MacdSettings
import beldeTec.MomentumSettings
import beldeTec.MovingAverageSettings
import beldeTec.ParabolicSarSettings
import beldeTec.RsiSettings
import beldeTec.ScalpProSettings
import beldeTec.StochasticSettings
import atr.AtrIndicator
import ixtaNia.AwesomeOscillatorIndicator
import social.deals.SocialDealsManager

/**
 * The three constructor dependencies are each handed out to only some indicators. The context goes
 * to CCI, Fractals, RSI, Scalp Pro, MACD, Stochastic and Parabolic SAR. The deals manager goes
 * only to Social Trading. The provider is used only by Scalp Pro.
 */
class IndicatorFactory(
    private val context: Context,
    private val socialTradingDealsUseCase: SocialDealsManager,
    private val misaRexObserver: MisaRexProvider
) {

    private fun createAlligator(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        // Alligator takes the time frame before the settings, unlike most creators here. Keep this
        // order in mind when editing these constructor calls.
        return AlligatorIndicator(id, timeFrame, settings as AlligatorSettings)
    }

    private fun createCci(id: Int, settings: IndicatorSettings, timeFrame: CandleTimeFrame): ChartSeries {
        // The unchecked cast throws ClassCastException if the caller paired CCI with any other
        // settings class. The same holds for every cast in the creators below.
        return CciIndicator(id, settings as CciSettings, context, timeFrame)
    }

    private fun createFractals(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return FractalsIndicator(id, settings as FractalsSettings, context, timeFrame)
    }

    private fun createRsi(id: Int, settings: IndicatorSettings, timeFrame: CandleTimeFrame): ChartSeries {
        return RsiIndicator(id, settings as RsiSettings, context, timeFrame)
    }

    private fun createScalpPro(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        // Named arguments guard against mixing up parameter order in this longer constructor.
        return ScalpProIndicator(
            indicatorId = id,
            indicatorSettings = settings as ScalpProSettings,
            timeFrame = timeFrame,
            context = context,
            misaRex = misaRexObserver.requireMisaRex(),
        )
    }

    private fun createMovingAverage(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return MovingAverageIndicator(
            indicatorId = id,
            indicatorSettings = settings as MovingAverageSettings,
            timeFrame = timeFrame
        )
    }

    private fun createMacd(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return MacdIndicator(id, settings as MacdSettings, context, timeFrame)
    }

    private fun createBollingerBands(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return BollingerBandsIndicator(
            id,
            settings as BollingerSettings,
            timeFrame
        )
    }

    private fun createMomentum(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return MomentumIndicator(id, settings as MomentumSettings, timeFrame)
    }

    private fun createStochastic(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return StochasticIndicator(id, settings as StochasticSettings, context, timeFrame)
    }

    private fun createAdx(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return AdxIndicator(id, settings as AdxSettings, timeFrame)
    }

    private fun createAwesome(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return AwesomeOscillatorIndicator(id, settings as AwesomeSettings, timeFrame)
    }

    private fun createParabolicSar(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return ParabolicIndicator(
            id,
            settings as ParabolicSarSettings,
            context,
            timeFrame
        )
    }

    private fun createFractalChaosBands(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return FractalChaosBandsIndicator(
            id,
            settings as FractalChaosBandsSettings,
            timeFrame
        )
    }

    /**
     * This creator takes no settings, because the social trading series is built only from the id,
     * the time frame and the deals manager.
     */
    private fun createSocialTrading(
        id: Int,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return SocialTradingIndicator(
            id,
            timeFrame,
            socialTradingDealsUseCase,
        )
    }

    private fun createAtr(
        id: Int,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        return AtrIndicator(id, settings as AtrSettings, timeFrame)
    }

    /**
     * Precondition: settings must be an instance of the class that the chosen type's creator casts
     * to. For example, type MACD with RsiSettings fails inside createMacd with ClassCastException
     * rather than returning a series.
     */
    fun createIndicator(
        id: Int,
        type: IndicatorType,
        settings: IndicatorSettings,
        timeFrame: CandleTimeFrame
    ): ChartSeries {
        // The when has no else branch yet is used as a value, so the compiler requires every
        // IndicatorType constant to be covered. Adding a new constant stops compilation until a
        // branch is added here.
        return when (type) {
            IndicatorType.ALLIGATOR -> createAlligator(id, settings, timeFrame)
            IndicatorType.CCI -> createCci(id, settings, timeFrame)
            IndicatorType.FRACTALS -> createFractals(id, settings, timeFrame)
            IndicatorType.FRACTAL_CHAOS_BANDS -> createFractalChaosBands(id, settings, timeFrame)
            IndicatorType.RELATIVE_STRENGTH_INDEX -> createRsi(id, settings, timeFrame)
            IndicatorType.MOVING_AVERAGE -> createMovingAverage(id, settings, timeFrame)
            IndicatorType.MACD -> createMacd(id, settings, timeFrame)
            IndicatorType.BOLLINGER_BANDS -> createBollingerBands(id, settings, timeFrame)
            IndicatorType.MOMENTUM -> createMomentum(id, settings, timeFrame)
            IndicatorType.STOCHASTIC -> createStochastic(id, settings, timeFrame)
            IndicatorType.ADX -> createAdx(id, settings, timeFrame)
            IndicatorType.AWESOME -> createAwesome(id, settings, timeFrame)
            IndicatorType.SCALP_PRO -> createScalpPro(id, settings, timeFrame)
            IndicatorType.PARABOLIC_SAR -> createParabolicSar(id, settings, timeFrame)
            // The settings argument is deliberately dropped for this type, so any settings object
            // passes without being cast.
            IndicatorType.SOCIAL_TRADING -> createSocialTrading(id, timeFrame)
            IndicatorType.ATR -> createAtr(id, settings, timeFrame)
        }
    }
}
