package app.core

import sizing.TradeType

/** Decides whether an image request's target size is too large to decode as requested. */
interface LimitPolicy {

    fun isTooLarge(size: TradeType): Boolean

    /** Whether the policy applies at all. */
    fun isEnabled(): Boolean
}

/** Whether image-loading diagnostics are on: only when a logger is set. */
object LoggerStatus {

    fun isEnabled(logger: Logger2?): Boolean = logger != null
}
