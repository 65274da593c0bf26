/*
 * Offers every IndicatorType except SCALP_PRO, built once per instance and reused on each call.
 */
package app.indicator

class DefaultAvailableIndicatorsConfig : AvailableIndicatorsConfig {

    private val availableIndicators: List<IndicatorType> =
            IndicatorType.entries.toList() - IndicatorType.SCALP_PRO

    override fun getAvailableIndicators(): List<IndicatorType> = availableIndicators
}
