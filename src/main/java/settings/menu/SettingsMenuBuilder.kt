/*
 * Builds the settings screen's menu list from a SettingsState snapshot. createMenu adds entries in
 * a fixed order, includes each optional entry only when its availability flag is set, takes badge
 * counts from the state's map, and always ends with a shared footer Section. The two-factor entry
 * gets a description from recoveryCodesText and formatBackupCodes, which use a string and a color
 * resolved once from the Context at construction. The companion's item factories keep no state of
 * their own.
 */
package settings.menu

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.badge.BadgeState
import app.text.styling.TextSource
import app.text.styling.annotatedSource
import resources.resSource
import app.badge3.SettingsSection
import com.mimenex.trading.R
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus
import com.mimenex.trading.data.types.authentification.isCriticalRemainCodesCount
import components.menu.MenuListItem
import compose.ext.Identifiable
import dashboard.settings.ui.Section
import verification.VerificationState

class SettingsMenuBuilder(context: Context) {

    /**
     * ARGB color int resolved once here; formatBackupCodes wraps it in a Compose Color only when
     * the remaining count is critical.
     */
    private val negativeColor = context.getColor(R.color.textNegative)
    /**
     * Resolved once with an empty format argument, so the count can be appended after it as its
     * own styled span.
     */
    private val recoveryCodesLabel = context.getString(R.string.recovery_codes, "")

    // Backup codes are only described while two-factor auth is enabled.
    private fun recoveryCodesText(status: TwoFactorAuthStatus?): TextSource? =
        status?.takeIf { it.enabled }?.let { formatBackupCodes(it).annotatedSource() }

    // Label followed by "remaining/total", colored negative when few codes are left.
    private fun formatBackupCodes(status: TwoFactorAuthStatus): AnnotatedString {
        // Unspecified lets the count inherit the surrounding text color instead of forcing one.
        val color = if (status.isCriticalRemainCodesCount) Color(negativeColor)
        else Color.Unspecified

        // For example, 3 remaining of 10 gives "3/10"; format uses the default locale.
        val codesCountFormatted =
            "%d/%d".format(status.backupCodesRemain, status.backupCodesTotal)

        return buildAnnotatedString {
            append(recoveryCodesLabel)
            withStyle(SpanStyle(color = color)) { append(codesCountFormatted) }
        }
    }

    /**
     * The order of additions is the on-screen order. getValue throws NoSuchElementException when a
     * key is absent, so badgeCounts must always hold PROFILE_EDITING, plus each other section
     * whose flag is true.
     */
    fun createMenu(state: SettingsState): SettingsUiState {
        val menuItems = buildList<Identifiable> {
            add(
                createEditProfileItem(
                    badgeCount = state.badgeCounts.getValue(SettingsSection.PROFILE_EDITING),
                )
            )

            if (state.isTwoFactorAuthAvailable)
                // The description is null when the status is missing or two-factor auth is off, so
                // the item then shows only its title.
                add(
                    createTwoFactorAuthItem(
                        badgeCount = state.badgeCounts.getValue(SettingsSection.TWO_FACTOR_AUTH),
                        description = recoveryCodesText(state.twoFactorAuthStatus),
                    )
                )

            if (state.isVerificationAvailable)
                // Verification has no count; its badge comes only from the status through
                // mapVerificationState.
                add(createVerificationItem(status = state.currentVerificationStatus))

            if (state.isNotificationSettingsAvailable)
                add(
                    createNotificationSettingsItem(
                        badgeCount = state.badgeCounts.getValue(SettingsSection.NOTIFICATION_SETTINGS),
                    )
                )

            if (state.isAppearanceAvailable) {
                add(
                    createAppearanceItem(
                        badgeCount = state.badgeCounts.getValue(SettingsSection.APPEARANCE),
                    )
                )
            }

            // The footer is always last and is the same Section instance on every call.
            add(footer)
        }

        return SettingsUiState(menuItems)
    }

    companion object {

        /**
         * Only REQUESTED and APPROVED show a badge; null and every other state give none.
         */
        private fun mapVerificationState(status: VerificationState?): BadgeState? =
            when (status) {
                VerificationState.REQUESTED -> BadgeState.Attention
                VerificationState.APPROVED -> BadgeState.Done
                else -> null
            }

        private val footer = Section()

        /**
         * Each factory uses a fixed id string, so an item keeps the same identity across calls to
         * createMenu.
         */
        fun createEditProfileItem(badgeCount: Int): MenuListItem =
            MenuListItem(
                id = "EditProfile",
                startIconRes = R.drawable.ic_pencil,
                title = resSource(R.string.profile_menu_settings_edit),
                data = SettingsItem.EditProfile,
                badge = BadgeState.Attention.ofCount(badgeCount),
            )

        fun createVerificationItem(status: VerificationState?): MenuListItem =
            MenuListItem(
                id = "Verification",
                startIconRes = R.drawable.ic_check_shield,
                title = resSource(R.string.verification),
                data = SettingsItem.Verification,
                badge = mapVerificationState(status),
            )

        fun createTwoFactorAuthItem(badgeCount: Int, description: TextSource?): MenuListItem {
            val badge = BadgeState.Attention.ofCount(badgeCount)

            return MenuListItem(
                id = "TwoFactorAuth",
                startIconRes = R.drawable.ic_info,
                title = resSource(R.string.tfa_manage),
                data = SettingsItem.TwoFactorAuth,
                description = description,
                badge = badge,
                endIconRes = R.drawable.ic_share_arrow,
            )
        }

        /**
         * Appearance and notification items use the New badge style, unlike the Attention style of
         * the profile and two-factor items.
         */
        fun createAppearanceItem(badgeCount: Int): MenuListItem = MenuListItem(
            id = "Appearance",
            startIconRes = R.drawable.ic_image,
            title = resSource(R.string.appearance),
            data = SettingsItem.Appearance,
            badge = BadgeState.New.ofCount(badgeCount),
        )

        fun createNotificationSettingsItem(badgeCount: Int): MenuListItem = MenuListItem(
            id = "NotificationSettings",
            startIconRes = R.drawable.ic_bell,
            title = resSource(R.string.notifications),
            data = SettingsItem.NotificationSettings,
            badge = BadgeState.New.ofCount(badgeCount),
        )
    }
}
