/*
 * Specializes the generic SingleResponse wrapper so that its payload deserializes as
 * InviteFriendRulesInfo.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo

class InviteFriendRulesInfoResponse : SingleResponse<InviteFriendRulesInfo>()
