/*
 * Pairs a progress value with its display text as one kind of BonusContent.
 */
package app.bonus2

data class LimitedContent(
        val progress: Int,
        val progressText: String
) : BonusContent
