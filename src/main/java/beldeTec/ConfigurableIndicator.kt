/*
 * Contract for indicators exposing a style type, recalculation, mutable config and a nullable
 * default color.
 */
package beldeTec

import app.indicator.config.IndicatorConfig
import app.indicator.IndicatorType

interface ConfigurableIndicator {
    fun getSeriesStyle(): IndicatorType

    fun recalculate()

    var indicatorSettings: IndicatorConfig

    fun getDefaultColor(): Int?
}
