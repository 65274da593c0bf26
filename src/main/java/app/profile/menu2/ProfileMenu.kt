/*
 * Turns a ProfileMenuState into the ordered list of rows shown in the profile menu. buildUiState
 * is the public entry point: it calls buildMainItems, which uses createProfileItem and
 * buildSupportItems and picks each row from the state's availability flags. Rows that never change
 * are single shared instances in the companion object. Rows that carry a name, an id or a badge
 * count are made fresh on each call by factory functions. Badge counts come from state.badgeCounts
 * via getValue, which throws if the needed key is missing.
 */
package app.profile.menu2

import android.content.Context
import app.badge.BadgeState
import app.badge3.SettingsSection
import app.compose.spacer.SpacerListItemVO
import app.contextutil.getBrandName
import app.copyid.CopyIdListItemVO
import app.text.styling.resSource
import app.text.styling.resWithArgs
import app.text.styling.stringSource
import com.mimenex.trading.R
import com.mimenex.trading.data.types.PassportProfile
import components.menu.MenuListItem
import compose.ext.Identifiable
import app.compose.header.HeaderItemVO

class ProfileMenu(
    private val context: Context,
) {
    /**
     * If firstName is set, the name is "first last", with a missing last name becoming empty (so
     * "Ann" gives "Ann " with a trailing space). Otherwise it is lastName alone, and if that is
     * null, profileItem uses the email as the title.
     */
    private fun createProfileItem(profile: PassportProfile, notificationCount: Int): MenuListItem {
        val fullName = if (profile.firstName != null) {
            "${profile.firstName} ${profile.lastName.orEmpty()}"
        } else {
            profile.lastName
        }

        return profileItem(profile.email, fullName, notificationCount)
    }

    /**
     * Rows come in a fixed order: profile and copy-id (only with a profile), the Support group,
     * the Other header, the optional Telegram channel and client agreement rows, then the spacer
     * and log out. With no profile and every flag false, the list is just the Other header, the
     * spacer and log out.
     */
    private fun buildMainItems(state: ProfileMenuState): List<Identifiable> = buildList {
        if (state.profile != null) {
            // getValue throws NoSuchElementException if badgeCounts has no SETTINGS entry, so a
            // present profile requires that key. The count is converted with toInt.
            add(
                createProfileItem(
                    state.profile,
                    state.badgeCounts.getValue(SettingsSection.SETTINGS).toInt()
                )
            )
            add(copyIdItem(state.profile.id.toString()))
        }

        val support = buildSupportItems(state)

        // The Support header is added only when at least one support row exists, so the section
        // never appears empty.
        if (support.isNotEmpty()) {
            add(supportSection)
            addAll(support)
        }

        add(otherSection)

        if (state.isTelegramChannelAvailable) {
            // The channel title is formatted with the brand name read from the context.
            add(telegramChannelItem(context.getBrandName()))
        }

        if (state.isClientAgreementAvailable) {
            add(clientAgreementItem)
        }

        add(logOutSpacer)
        add(logOutItem)
    }

    /**
     * The order is chat, help center, contacts, then Telegram chat. The Telegram chat row needs
     * both isSupportAvailable and isTelegramChatAvailable.
     */
    private fun buildSupportItems(state: ProfileMenuState): List<Identifiable> = buildList {
        if (state.isSupportAvailable) {
            // The chat badge reads the ZENDESK_MESSAGING count with getValue, which throws if that
            // key is missing.
            add(
                chatItem(
                    state.badgeCounts.getValue(SettingsSection.ZENDESK_MESSAGING).toInt(),
                )
            )
        }
        if (state.isHelpCenterAvailable) {
            add(helpCenterItem)
        }
        if (state.isContactsAvailable) {
            add(contactsItem)
        }
        if (state.isSupportAvailable && state.isTelegramChatAvailable) {
            add(telegramChatItem)
        }
    }

    /**
     * Rebuilds the whole list on every call and keeps nothing between calls.
     */
    fun buildUiState(state: ProfileMenuState): ProfileMenuUiState {
        return ProfileMenuUiState(
            listItems = buildMainItems(state)
        )
    }

    /**
     * The fixed string ids identify each row, and these shared instances are reused by every menu
     * built.
     */
    companion object {
        private val supportSection = HeaderItemVO(
            id = "Support",
            name = R.string.support.resSource()
        )

        private val helpCenterItem = MenuListItem(
            id = "HelpCenter",
            startIconRes = R.drawable.ic_info,
            title = R.string.help_center.resSource(),
            data = ProfileDestination.HelpCenter
        )

        private val contactsItem = MenuListItem(
            id = "Contacts",
            startIconRes = R.drawable.ic_envelope,
            title = R.string.contacts.resSource(),
            data = ProfileDestination.Contacts
        )

        private val telegramChatItem = MenuListItem(
            id = "TelegramChat",
            startIconRes = R.drawable.ic_telegram,
            title = R.string.telegram.resSource(),
            data = ProfileDestination.TelegramChat,
            description = R.string.ask_support_question.resSource()
        )

        private val otherSection = HeaderItemVO(
            id = "Other",
            name = R.string.menu_other.resSource()
        )

        private val clientAgreementItem = MenuListItem(
            id = "ClientAgreement",
            startIconRes = R.drawable.ic_document,
            title = R.string.client_agreement.resSource(),
            data = ProfileDestination.ClientAgreement
        )

        private val logOutSpacer = SpacerListItemVO("LogOutSpacer", R.dimen.margin_l)

        private val logOutItem = MenuListItem(
            id = "LogOut",
            startIconRes = R.drawable.ic_log_out,
            title = R.string.log_out.resSource(),
            data = ProfileDestination.LogOut,
            startIconBackgroundColor = MenuListItem.IconBackground.NEGATIVE
        )

        fun copyIdItem(userId: String) = CopyIdListItemVO("CopyId", userId)

        fun chatItem(notificationCount: Int): MenuListItem = MenuListItem(
            id = "Chat",
            startIconRes = R.drawable.ic_support,
            title = R.string.chat.resSource(),
            data = ProfileDestination.Chat,
            badge = BadgeState.Count.ofCount(notificationCount)
        )

        fun telegramChannelItem(appName: String): MenuListItem = MenuListItem(
            id = "TelegramChannel",
            startIconRes = R.drawable.ic_telegram,
            title = R.string.telegram_title.resWithArgs(appName),
            data = ProfileDestination.TelegramChannel,
        )

        /**
         * When a name is shown as the title, the email becomes the description. With no name, the
         * email is the title and there is no description, so the email is never repeated.
         */
        fun profileItem(email: String, fullName: String?, notificationCount: Int): MenuListItem {
            return MenuListItem(
                id = "Profile",
                startIconRes = R.drawable.ic_person,
                title = (fullName ?: email).stringSource(),
                data = ProfileDestination.Profile,
                description = if (fullName != null) (email).stringSource() else null,
                badge = BadgeState.Count.ofCount(notificationCount),
                endIconRes = R.drawable.ic_gear,
            )
        }
    }
}
