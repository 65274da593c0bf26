/*
 * Empty marker interface that every settings data class here implements.
 */
package beldeTec

interface IndicatorSettings
