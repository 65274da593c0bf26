/*
 * Settings value with no fields, shared as one singleton instance.
 */
package beldeTec

object EmptySettings : IndicatorSettings
