/*
 * Turns a stored indicator configuration into an ActiveIndicatorVO for display.
 * createActiveIndicator takes the config's key and visibility flag and resolves the IndicatorType
 * for that key through availableIndicatorsProvider to get a localized name and an icon. It also
 * builds a parameter summary from the typed settings that indicatorConfigsUseCase returns for the
 * id. The key chooses which settings class is requested and the id chooses which record, so both
 * must describe the same indicator. The class keeps no state beyond its injected collaborators, so
 * calls are independent of each other.
 */
package app.indicators

import android.content.Context
import app.indicator.AvailableIndicatorsProvider
import app.indicator.IndicatorType
import app.indicator.config.IndicatorConfig
import app.indicator.config.IndicatorConfigsManager
import beldeTec.AdxSettings
import beldeTec.AlligatorSettings
import beldeTec.AtrSettings
import beldeTec.AwesomeSettings
import beldeTec.BollingerSettings
import beldeTec.CciSettings
import beldeTec.MacdSettings
import beldeTec.MomentumSettings
import beldeTec.MovingAverageSettings
import beldeTec.ParabolicSarSettings
import beldeTec.RsiSettings
import beldeTec.ScalpProSettings
import beldeTec.StochasticSettings
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalChaosBandsSettings
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalsSettings
import java.util.Locale

/**
 * The context is used only to turn the type's name resource into text, so it must be able to
 * resolve the app's string resources.
 */
class ActiveIndicatorMapper(
    private val context: Context,
    private val indicatorConfigsUseCase: IndicatorConfigsManager,
    private val availableIndicatorsProvider: AvailableIndicatorsProvider
) {

    companion object {
        const val MAX_ACTIVE_INDICATORS = 8
    }

    fun createActiveIndicator(
        id: Int,
        config: IndicatorConfig,
    ): ActiveIndicatorVO {
        // Each call looks the key up three times: once for the name, once for the icon and once
        // for the summary. visibilityIcon and isVisibilityIconSelected both come from
        // config.visibility, so they always agree.
        return ActiveIndicatorVO(
            id = id,
            key = config.key,
            name = resolveName(config),
            pattern = describeIndicator(id, config.key),
            icon = resolveIcon(config),
            visibilityIcon = resolveVisibilityIcon(config),
            isVisibilityIconSelected = config.visibility
        )
    }

    // Builds the short parameter summary shown next to the indicator name
    private fun describeIndicator(id: Int, key: String): String {
        // This when is used as an expression with no else branch, so it must cover every
        // IndicatorType. Adding a new type will not compile until a branch is added here.
        return when (availableIndicatorsProvider.findByKey(key)) {
            IndicatorType.MOVING_AVERAGE -> describeMovingAverage(id)
            IndicatorType.ALLIGATOR -> describeAlligator(id)
            IndicatorType.MACD -> describeMacd(id)
            IndicatorType.RELATIVE_STRENGTH_INDEX -> describeRelativeStrengthIndex(id)
            IndicatorType.SCALP_PRO -> describeScalpPro(id)
            IndicatorType.PARABOLIC_SAR -> describeParabolicSar(id)
            IndicatorType.AWESOME -> describeAwesome(id)
            IndicatorType.ADX -> describeAdx(id)
            IndicatorType.STOCHASTIC -> describeStochastic(id)
            IndicatorType.CCI -> describeCci(id)
            IndicatorType.BOLLINGER_BANDS -> describeBollingerBands(id)
            IndicatorType.MOMENTUM -> describeMomentum(id)
            IndicatorType.ATR -> describeAtr(id)
            IndicatorType.FRACTALS -> describeFractals(id)
            IndicatorType.FRACTAL_CHAOS_BANDS -> describeFractalChaosBands(id)
            // Social trading has no settings to summarize, so its pattern is empty and no settings
            // lookup is made.
            IndicatorType.SOCIAL_TRADING -> ""
        }
    }

    private fun describeMovingAverage(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, MovingAverageSettings::class.java)
        // With period 14, a price constant named CLOSE, a type constant named SIMPLE and offset 0,
        // this gives "(14, close, simple, 0)". Locale.ROOT keeps the lowercasing independent of
        // the device language.
        return String.format(
            "(%d, %s, %s, %d)",
            settings.period,
            settings.ohlcCalculationPrice.name.lowercase(Locale.ROOT),
            settings.type.name.lowercase(Locale.ROOT),
            settings.offset
        )
    }

    private fun describeAlligator(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, AlligatorSettings::class.java)
        // Unlike the other summaries, each line lists its offset before its period, in the order
        // jaws, lips, teeth.
        return String.format(
            "(%d, %d, %d, %d, %d, %d)",
            settings.jawsSettings.offset,
            settings.jawsSettings.period,
            settings.lipsSettings.offset,
            settings.lipsSettings.period,
            settings.teethSettings.offset,
            settings.teethSettings.period
        )
    }

    private fun describeMacd(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, MacdSettings::class.java)
        return String.format(
            "(%d, %d, %d)",
            settings.fastPeriod,
            settings.slowPeriod,
            settings.signalPeriod
        )
    }

    private fun describeRelativeStrengthIndex(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, RsiSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun describeScalpPro(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, ScalpProSettings::class.java)
        return String.format("(%d, %d, %d)", settings.fastPeriod, settings.slowPeriod, settings.smoothness)
    }

    private fun describeParabolicSar(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, ParabolicSarSettings::class.java)
        // %.2f rounds to two decimal places and formats with the default locale, so the decimal
        // separator follows the device; for example, 0.02 may appear as "0,02".
        return String.format("(%.2f, %.2f)", settings.minAf, settings.maxAf)
    }

    private fun describeAwesome(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, AwesomeSettings::class.java)
        return String.format("(%d, %d)", settings.fastPeriod, settings.slowPeriod)
    }

    private fun describeAdx(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, AdxSettings::class.java)
        return String.format("(%d, %d)", settings.period, settings.smoothingPeriod)
    }

    private fun describeStochastic(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, StochasticSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun describeCci(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, CciSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun describeBollingerBands(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, BollingerSettings::class.java)
        // The period comes from the nested moving-average settings. As with every %d in this
        // class, the argument must be an integer type, or String.format throws
        // IllegalFormatConversionException at runtime.
        return String.format("(%d, %d)", settings.movingAverageSettings.period, settings.deviation)
    }

    private fun describeMomentum(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, MomentumSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun describeAtr(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, AtrSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun describeFractals(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, FractalsSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun describeFractalChaosBands(id: Int): String {
        val settings = indicatorConfigsUseCase.getSettings(id, FractalChaosBandsSettings::class.java)
        return String.format("(%d)", settings.period)
    }

    private fun resolveVisibilityIcon(config: IndicatorConfig): Int {
        return if (config.visibility) {
            R.drawable.ic_show
        } else {
            R.drawable.ic_hide
        }
    }

    private fun resolveName(config: IndicatorConfig): String {
        // getString resolves against the context's current configuration, so the name follows the
        // app language at the moment of mapping.
        return context.getString(resolveType(config).nameRes)
    }

    private fun resolveIcon(config: IndicatorConfig): Int {
        return resolveType(config).icon
    }

    /**
     * Both the name and the icon go through this lookup, so whatever findByKey does with an
     * unknown key affects both.
     */
    private fun resolveType(config: IndicatorConfig): IndicatorType {
        return availableIndicatorsProvider.findByKey(config.key)
    }
}
