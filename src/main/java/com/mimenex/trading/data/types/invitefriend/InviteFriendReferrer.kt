package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Wraps the referrer stats under the single "referrer" key.
 */
data class InviteFriendReferrer(
    @FieldName("referrer") val referrer: InviteFriendReferrerStat
)
