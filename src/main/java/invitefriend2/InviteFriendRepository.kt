/*
 * Fetches invite-a-friend data from the inviteFriendApiService reached through the injected
 * ApiServices. Each method suspends on awaitResponse and returns the response's data payload,
 * narrowed to a single field for the two stats calls.
 */
package invitefriend2

import app.cookies.awaitResponse
import network.ApiServices
import com.mimenex.trading.data.types.invitefriend.InviteFriendCode
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferralStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendReferrerStat
import com.mimenex.trading.data.types.invitefriend.InviteFriendRulesInfo
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus

class InviteFriendRepository(private val apiServiceProvider: ApiServices) {
    /**
     * Unwraps the stats response's data and keeps only its referral field.
     */
    suspend fun getReferral2(): InviteFriendReferralStat =
        apiServiceProvider.inviteFriendApiService.getReferralStats()
            .awaitResponse().data.referral

    suspend fun getStatus2(): InviteFriendStatus = apiServiceProvider.inviteFriendApiService.getStatus()
        .awaitResponse().data

    suspend fun getCode(): InviteFriendCode = apiServiceProvider.inviteFriendApiService.getInviteCode()
        .awaitResponse().data

    suspend fun getRules(): InviteFriendRulesInfo =
        apiServiceProvider.inviteFriendApiService.getRulesInfo().awaitResponse().data

    /**
     * Follows the same path as getReferral2 but keeps the referrer field of the referrer stats
     * payload.
     */
    suspend fun getReferrer2(): InviteFriendReferrerStat =
        apiServiceProvider.inviteFriendApiService.getReferrerStats()
            .awaitResponse().data.referrer
}
