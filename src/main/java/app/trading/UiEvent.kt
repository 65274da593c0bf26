/*
 * Sealed set of four click events, so a when over them can be exhaustive.
 */
package app.trading

sealed interface UiEvent {
    data object ChooseAssetClick : UiEvent

    data object SwitchToDemoAccountClick : UiEvent

    data object SwitchToRealAccountClick : UiEvent

    data object SwitchAccountClick : UiEvent
}
