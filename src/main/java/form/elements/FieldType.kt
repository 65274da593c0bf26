package form.elements

/** The kinds of conversation field the server declares, by the type name it sends. */
enum class FieldType(val type: String) {
    TEXT("text"),
    MULTI_LINE("textarea"),
    CHECKBOX("checkbox"),
    DATE("date"),
    REGEXP("regexp"),
    NUMBER("integer"),
    DECIMAL("decimal"),
    DROP_DOWN("tagger"),
    MULTI_SELECT("multiselect");

    companion object {
        /** Null for a type name this app does not handle. */
        fun fromType(type: String): FieldType? = entries.firstOrNull { it.type == type }
    }
}
