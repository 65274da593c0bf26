package app.compose.spacer

import compose.ext.Identifiable

/**
 * Value object for a list item that inserts an empty gap of the given [size].
 */
data class SpacerListItemVO(override val id: String, val size: Int) : Identifiable
