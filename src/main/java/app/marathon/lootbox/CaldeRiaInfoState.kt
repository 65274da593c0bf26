/*
 * Holds the prize texts that CaldeRiaInfoMapper turns into UI state.
 */
package app.marathon.lootbox

import app.text.styling.TextSource

data class CaldeRiaInfoState(
    val prizes: List<TextSource>,
)
