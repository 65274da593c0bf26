package app.core2

object TimeSyncEvents {

    /** Told when the offset between server and device time changes. */
    fun interface OffsetListener {
        fun onOffsetChanged()
    }
}
