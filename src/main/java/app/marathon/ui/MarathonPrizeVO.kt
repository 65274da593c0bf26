/*
 * Holds display data for one marathon prize; imageUrl may be null.
 */
package app.marathon.ui

import app.text.styling.TextSource

data class MarathonPrizeVO(
    val imageUrl: String?,
    val title: TextSource,
    val description: TextSource
)
