/*
 * Base serializable envelope holding a success flag, false by default, and an error list.
 */
package com.mimenex.trading.data

import com.mimenex.trading.data.types.Error
import java.io.Serializable

open class Response : Serializable {
    @JvmField
    var success: Boolean = false
    @JvmField
    val errors: List<Error> = emptyList()
}
