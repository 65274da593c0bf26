/*
 * Specializes the generic SingleResponse wrapper so that its payload deserializes as
 * InviteFriendReferrer.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrer

class InviteFriendReferrerResponse : SingleResponse<InviteFriendReferrer>()
