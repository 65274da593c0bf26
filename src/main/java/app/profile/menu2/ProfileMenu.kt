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
import header.HeaderItem

/**
 * Turns a ProfileMenuState into the flat, ordered list of rows for the profile menu.
 */
class ProfileMenu(
    private val context: Context,
) {
    private fun createProfileItem(profile: PassportProfile, notificationCount: Int): MenuListItem {
        // A first name with no last name leaves a trailing space, e.g. "Ann ". With no first name,
        // fullName is the last name or null.
        val fullName = if (profile.firstName != null) {
            "${profile.firstName} ${profile.lastName.orEmpty()}"
        } else {
            profile.lastName
        }

        // A null fullName makes the row show the email as its name.
        return profileItem(profile.email, fullName, notificationCount)
    }

    private fun buildMainItems(state: ProfileMenuState): List<Identifiable> = buildList {
        if (state.profile != null) {
            add(
                createProfileItem(
                    state.profile,
                    state.badgeCounts.getValue(SettingsSection.SETTINGS).toInt()
                )
            )
            // The profile and copy-id rows appear only when a profile is present.
            add(copyIdItem(state.profile.id.toString()))
        }

        val support = buildSupportItems(state)

        // The Support header is added only when it has at least one row under it.
        if (support.isNotEmpty()) {
            add(supportSection)
            addAll(support)
        }

        // The Other header is always added, even when neither row after it is shown.
        add(otherSection)

        if (state.isTelegramChannelAvailable) {
            add(telegramChannelItem(context.getBrandName()))
        }

        if (state.isClientAgreementAvailable) {
            add(clientAgreementItem)
        }

        // Log out always ends the list, with the spacer placed above it.
        add(logOutSpacer)
        add(logOutItem)
    }

    private fun buildSupportItems(state: ProfileMenuState): List<Identifiable> = buildList {
        if (state.isSupportAvailable) {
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
        // The Telegram chat row also needs support to be available, not just its own flag.
        if (state.isSupportAvailable && state.isTelegramChatAvailable) {
            add(telegramChatItem)
        }
    }

    fun buildUiState(state: ProfileMenuState): ProfileMenuUiState {
        return ProfileMenuUiState(
            listItems = buildMainItems(state)
        )
    }

    /**
     * These rows hold resource ids rather than resolved text, so they need no Context. Each row id
     * differs from the others in the list.
     */
    companion object {
        private val supportSection = HeaderItem(
            id = "Support",
            name = resSource(R.string.support)
        )

        private val helpCenterItem = MenuListItem(
            id = "HelpCenter",
            icon = R.drawable.ic_info,
            name = resSource(R.string.help_center),
            destination = ProfileDestination.HelpCenterDestination
        )

        private val contactsItem = MenuListItem(
            id = "Contacts",
            icon = R.drawable.ic_envelope,
            name = resSource(R.string.contacts),
            destination = ProfileDestination.ContactsDestination
        )

        private val telegramChatItem = MenuListItem(
            id = "TelegramChat",
            icon = R.drawable.ic_telegram,
            name = resSource(R.string.telegram),
            destination = ProfileDestination.TelegramChatDestination,
            subtitleName = resSource(R.string.ask_support_question)
        )

        private val otherSection = HeaderItem(
            id = "Other",
            name = resSource(R.string.menu_other)
        )

        private val clientAgreementItem = MenuListItem(
            id = "ClientAgreement",
            icon = R.drawable.ic_document,
            name = resSource(R.string.client_agreement),
            destination = ProfileDestination.ClientAgreementDestination
        )

        private val logOutSpacer = SpacerListItemVO("LogOutSpacer", R.dimen.margin_l)

        private val logOutItem = MenuListItem(
            id = "LogOut",
            icon = R.drawable.ic_log_out,
            name = resSource(R.string.log_out),
            destination = ProfileDestination.LogOutDestination,
            iconBackground = MenuListItem.IconBackground.NEGATIVE
        )

        fun copyIdItem(userId: String) = CopyIdListItemVO("CopyId", userId)

        fun chatItem(notificationCount: Int): MenuListItem = MenuListItem(
            id = "Chat",
            icon = R.drawable.ic_support,
            name = resSource(R.string.chat),
            destination = ProfileDestination.ChatDestination,
            badge = BadgeState.Count.of(notificationCount)
        )

        fun telegramChannelItem(appName: String): MenuListItem = MenuListItem(
            id = "TelegramChannel",
            icon = R.drawable.ic_telegram,
            name = resWithArgs(R.string.telegram_title, appName),
            destination = ProfileDestination.TelegramChannelDestination,
        )

        fun profileItem(email: String, fullName: String?, notificationCount: Int): MenuListItem {
            return MenuListItem(
                id = "Profile",
                icon = R.drawable.ic_person,
                name = stringSource(fullName ?: email),
                destination = ProfileDestination.ProfileDetailsDestination,
                subtitleName = if (fullName != null) stringSource(email) else null,
                badge = BadgeState.Count.of(notificationCount),
                actionIcon = R.drawable.ic_gear,
            )
        }
    }
}
