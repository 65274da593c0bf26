/*
 * Declares parameterless Retrofit GET endpoints for the invite-a-friend feature: invite code,
 * referrer and referral statistics, status check and rules info. Each request is identified by its
 * path alone, so calls need no arguments.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.InviteFriendCodeResponse
import com.mimenex.trading.data.rest.api.response.InviteFriendReferralResponse
import com.mimenex.trading.data.rest.api.response.InviteFriendReferrerResponse
import com.mimenex.trading.data.rest.api.response.InviteFriendRulesInfoResponse
import com.mimenex.trading.data.rest.api.response.InviteFriendStatusResponse

import retrofit2.Call

import retrofit2.http.GET

interface InviteFriendApi {
    @GET("v1/invite_code")
    fun getInviteCode(): Call<InviteFriendCodeResponse>

    @GET("v1/stat/referrer")
    fun getReferrerStats(): Call<InviteFriendReferrerResponse>

    @GET("v1/stat/referral")
    fun getReferralStats(): Call<InviteFriendReferralResponse>

    @GET("v1/check_status")
    fun getStatus(): Call<InviteFriendStatusResponse>

    @GET("v1/rules/info")
    fun getRulesInfo(): Call<InviteFriendRulesInfoResponse>
}
