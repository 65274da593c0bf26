package stories

import compose.ext.Identifiable

/** The dashboard's stories row; the fixed id keeps one row in the list. */
data class StoriesListItem(override val id: String = "Stories") : Identifiable
