/*
 * Carries the same two cards as ProfileInfoState, in the form the UI consumes.
 */
package profile

data class ProfileInfoUiState(
    val profileBalanceCardVO: ProfileBalanceCardVO,
    val profileStatusCardVO: ProfileStatusCardVO
)
