/*
 * Base socket message whose Gson-serialized action field is fixed by each subclass.
 */
package app.quotes.socket

import com.google.gson.annotations.SerializedName

open class SocketRequest(
    @field:SerializedName("action") private val action: String,
)
