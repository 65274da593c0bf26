/*
 * Immutable row model for the referral list, where action is what onClick receives for the row.
 */
package raldevia

import app.recyclerview.delegate.DelegateItem

data class InviteFriendReferralListAdapterItem(
    override val id: String,
    val iconRes: Int,
    val iconColor: Int,
    val textColor: Int,
    val text: CharSequence,
    val endIconRes: Int?,
    val action: Action,
    val isClickable: Boolean
) : DelegateItem {

    /**
     * NONE still reaches onClick when isClickable is true.
     */
    enum class Action {
        NONE,
        DEPOSIT,
        SECURITY_CHECK_INFO,
        SECURITY_CHECK_ERROR,
    }
}
