package app.input

// Compose pointer-input names as the velocity tracker (written against the compiled form, where
// inline value classes are plain longs) uses them.

/** Pointer ids as plain long values (compose's PointerId is an inline class over a long). */
object PointerId {

    /** The id with this raw value; as a plain long it is the value itself. */
    @Suppress("FunctionName")
    fun EventProvider(value: Long): Long = value
}
