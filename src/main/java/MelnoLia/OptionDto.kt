package MelnoLia

import kotlinx.serialization.Serializable

/** One choice of a select field: its id and its shown label. */
@Serializable
data class OptionDto(
    val name: String,
    val label: String,
)
