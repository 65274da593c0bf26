/*
 * Holds the balance and status cards that toUiState copies into ProfileInfoUiState.
 */
package profile

data class ProfileInfoState(
    val profileBalanceCardVO: ProfileBalanceCardVO,
    val profileStatusCardVO: ProfileStatusCardVO
)
