/*
 * Builds widget UI state, enabling the button only when the rating exceeds zero.
 */
package rateapp.widget

class RateAppWidgetStateMapper {

    fun map(state: RateAppWidgetState): RateAppWidgetUiState {
        return RateAppWidgetUiState(
            rating = state.rating,
            isButtonEnabled = state.rating > 0
        )
    }
}
