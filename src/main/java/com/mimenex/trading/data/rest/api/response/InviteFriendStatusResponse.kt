/*
 * Specializes the generic SingleResponse wrapper so that its payload deserializes as
 * InviteFriendStatus.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus

class InviteFriendStatusResponse : SingleResponse<InviteFriendStatus>()
