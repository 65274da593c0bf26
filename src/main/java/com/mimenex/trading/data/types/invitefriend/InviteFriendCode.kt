package com.mimenex.trading.data.types.invitefriend

import ColumnName.FieldName

/**
 * Holds one invite code, read from the "invite_code" field.
 */
data class InviteFriendCode(
    @FieldName("invite_code") val inviteCode: String
)
