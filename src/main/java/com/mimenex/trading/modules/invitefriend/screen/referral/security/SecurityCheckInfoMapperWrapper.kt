/*
 * Layer the presenter depends on; toMessage passes the type straight to SecurityCheckInfoMapper
 * and returns its result unchanged.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment.CheckInfoType
import model.SecurityCheckInfoText

class SecurityCheckInfoMapperWrapper(private val inviteFriendSecurityCheckInfoMapper: SecurityCheckInfoMapper) {

    fun toMessage(type: CheckInfoType): SecurityCheckInfoText {
        return inviteFriendSecurityCheckInfoMapper.toMessage(type)
    }
}
