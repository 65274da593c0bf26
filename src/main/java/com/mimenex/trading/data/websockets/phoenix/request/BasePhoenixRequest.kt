/*
 * Base class for outgoing Phoenix messages. Gson serializes the event, a ref for each instance and
 * a payload that subclasses set.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.concurrent.atomic.AtomicLong

open class BasePhoenixRequest(
    @SerializedName("event") protected val event: String
) : Serializable {

    /**
     * The atomic increment gives refs unique across threads, starting at 1.
     */
    @SerializedName("ref")
    val ref: Long = globalRef.addAndGet(1)

    @SerializedName("payload")
    protected var payload: Any = Any()

    companion object {
        private val globalRef = AtomicLong(0)
    }
}
