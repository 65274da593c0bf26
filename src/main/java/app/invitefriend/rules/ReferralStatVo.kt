/*
 * Carries the header string resource id and the adapter rows built by the rules mapper, with a
 * custom toString.
 */
package app.invitefriend.rules

import raldevia.InviteFriendReferralListAdapterItem

data class ReferralStatVo(
    val textRes: Int,
    val adapterItems: List<InviteFriendReferralListAdapterItem>
) {
    override fun toString(): String {
        return "InviteFriendReferralStatVO(textRes=$textRes, adapterItems=$adapterItems)"
    }
}
