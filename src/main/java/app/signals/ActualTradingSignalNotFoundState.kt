/*
 * Singleton CommonModels value for when no actual trading signal exists.
 */
package app.signals

internal data object ActualTradingSignalNotFoundState : CommonModels
