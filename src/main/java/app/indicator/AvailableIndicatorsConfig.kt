/*
 * Source of the base list of indicator types before availability filtering.
 */
package app.indicator

interface AvailableIndicatorsConfig {

    fun getAvailableIndicators(): List<IndicatorType>
}
