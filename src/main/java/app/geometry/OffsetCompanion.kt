package app.geometry

/** Offsets as packed long values (compose's Offset is an inline class over a long). */
class OffsetCompanion private constructor() {

    companion object {
        /** Offset.Zero packed: both coordinates 0f, so all bits are 0. */
        fun defaultOffset(): Long = 0L
    }
}
