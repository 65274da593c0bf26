/*
 * Immutable Alligator configuration: a period, offset and color for each of jaws, lips and teeth.
 */
package app.indicator.settings

data class AlligatorSettingsVO(
    val jawsPeriod: Int,
    val jawsOffset: Int,
    val jawsColor: Int,
    val lipsPeriod: Int,
    val lipsOffset: Int,
    val lipsColor: Int,
    val teethPeriod: Int,
    val teethOffset: Int,
    val teethColor: Int,
) : IndicatorSettings
