/*
 * Holds the two formatted rule texts that DortaVioMapper.toUiState produces.
 */
package lottery.rules

data class DortaVioUiState(
    val text1: String,
    val text2: String
)
