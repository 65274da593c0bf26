/*
 * Specializes the generic SingleResponse wrapper so that its payload deserializes as
 * InviteFriendCode.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.invitefriend.InviteFriendCode

class InviteFriendCodeResponse : SingleResponse<InviteFriendCode>()
