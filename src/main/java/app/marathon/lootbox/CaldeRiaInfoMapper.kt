/*
 * Copies the prize list from the state into the UI state unchanged.
 */
package app.marathon.lootbox

class CaldeRiaInfoMapper {
    fun toUiState(state: CaldeRiaInfoState): CaldeRiaInfoUiState {
        return CaldeRiaInfoUiState(
            prizes = state.prizes,
        )
    }
}
