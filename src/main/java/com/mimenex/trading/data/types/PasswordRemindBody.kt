/*
 * A Gson-mapped object that holds one email under the key email.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class PasswordRemindBody(
    @field:SerializedName("email") val email: String
)
