/*
 * Holds the prize texts that CaldeRiaInfoMapper produces from CaldeRiaInfoState.
 */
package app.marathon.lootbox

import app.text.styling.TextSource

data class CaldeRiaInfoUiState(
    val prizes: List<TextSource>,
)
