package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Holds one invite code, read from the "invite_code" field.
 */
data class InviteFriendCode(
    @FieldName("invite_code") val inviteCode: String
)
