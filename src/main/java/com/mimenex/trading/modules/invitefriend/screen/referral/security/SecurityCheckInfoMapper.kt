/*
 * Maps a CheckInfoType to a SecurityCheckInfoText built from a string resource looked up through
 * the held Context.
 */
package com.mimenex.trading.modules.invitefriend.screen.referral.security

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment.CheckInfoType
import model.SecurityCheckInfoText

class SecurityCheckInfoMapper(private val context: Context) {

    fun toMessage(type: CheckInfoType): SecurityCheckInfoText {
        val text = context.getString(
            when (type) {
                CheckInfoType.INFO -> R.string.if_tasks_security_check_text
                CheckInfoType.ERROR -> R.string.if_tasks_error_text
            }
        )
        return SecurityCheckInfoText(text)
    }
}
