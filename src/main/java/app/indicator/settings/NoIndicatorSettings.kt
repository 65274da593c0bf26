/*
 * Singleton IndicatorSettings with no fields, so every reference points to the same instance.
 */
package app.indicator.settings

object NoIndicatorSettings : IndicatorSettings
