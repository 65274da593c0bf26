/*
 * User actions from the rate-app widget: choosing a rating, sending it, closing.
 */
package rateapp.widget

sealed interface RateAppEvent {
    data class RateApp(val rating: Int) : RateAppEvent
    data object SendRating : RateAppEvent
    data object CloseClick : RateAppEvent
}
