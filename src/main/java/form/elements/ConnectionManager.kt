package form.elements

/** A value given for a conversation field, with what its field declares: the pattern, the allowed options and the type name. */
data class ConnectionManager(
    val id: String,
    val value: Any,
    val regex: String?,
    val options: List<String>?,
    val type: String,
)
