/*
 * Builds the profile menu entry for managing two-factor authentication, using the caller's
 * notification map for its badge and the stored status for its subtitle. buildMenuItem is the
 * entry point; it calls getStatusSubtitle, which returns text only for an enabled status and
 * delegates to buildRecoveryCodesText for the remaining/total recovery codes line.
 */
package profile.twofactor

import android.content.Context
import app.auth.twofactor2.TwoFactorAuthStatusStore
import app.contextutil.lazyColor
import app.core2.colorSpans
import app.core2.toClickableLinks
import com.mimenex.trading.R
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus
import com.mimenex.trading.data.types.authentification.isCriticalRemainCodesCount
import profile.menu.MenuItemType
import profile.menu.ProfileMenuListItem

/**
 * Provider for 2FA item in the profile configuration menu.
 */
class TwoFactorAuthItemProvider(
    private val context: Context,
    private val twoFactorAuthStatusRepository: TwoFactorAuthStatusStore
) {
    companion object {}

    private val textNegativeColor by context.lazyColor(R.color.textNegative)

    fun buildMenuItem(notificationCountMap: Map<MenuItemType, Int>): ProfileMenuListItem {
        val itemType = MenuItemType.PROFILE_MANAGE_TWO_FACTOR_AUTH
        // A missing key counts as zero, which hides the badge; a count of 3 shows the badge with
        // "3".
        val notificationCount = notificationCountMap[itemType] ?: 0
        return ProfileMenuListItem(
            itemType = itemType,
            iconRes = R.drawable.ic_lock,
            title = context.getString(R.string.tfa_manage).toClickableLinks(onClicked = {}),
            titleEndIconRes = R.drawable.ic_share_arrow_16,
            description = getStatusSubtitle(),
            isNotificationCountVisible = notificationCount > 0,
            notificationCount = notificationCount.toString()
        )
    }

    // region Helper functions

    private fun getStatusSubtitle(): CharSequence? {
        // Yields a null subtitle when no status is stored or two-factor authentication is
        // disabled.
        twoFactorAuthStatusRepository.getTwoFactorAuthStatus()?.let {
            if (it.enabled) {
                return buildRecoveryCodesText(it)
            }
        }
        return null
    }

    private fun buildRecoveryCodesText(status: TwoFactorAuthStatus): CharSequence {
        // For example, 2 remaining of 10 gives "2/10", which is inserted into the recovery_codes
        // string.
        val recoveryCodesCount = String.format(
            "%d/%d", status.backupCodesRemain, status.backupCodesTotal
        )
        return with(context.getString(R.string.recovery_codes, recoveryCodesCount)) {
            if (status.isCriticalRemainCodesCount) {
                // When the count is critical, only the "2/10" count text is tinted with the
                // negative text color, not the whole string.
                colorSpans(textNegativeColor, listOf(recoveryCodesCount))
            } else {
                this
            }
        }
    }

    // endregion
}
