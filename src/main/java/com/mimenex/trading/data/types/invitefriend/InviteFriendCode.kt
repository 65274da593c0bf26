/*
 * Holds one invite code, which Gson reads from the "invite_code" JSON field.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendCode(
    @SerializedName("invite_code") val inviteCode: String
)
