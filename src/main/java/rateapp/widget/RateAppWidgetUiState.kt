/*
 * Values the widget renders: the rating and whether its button is enabled.
 */
package rateapp.widget

data class RateAppWidgetUiState(
    val rating: Int,
    val isButtonEnabled: Boolean
)
