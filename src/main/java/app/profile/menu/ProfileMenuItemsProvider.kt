/*
 * Builds the ordered list of entries for a profile menu, including each entry only when its
 * injected availability check allows it. buildItems adds entries in a fixed order: account entries
 * first, then the help header and its entries, then the other header, appearance, client agreement
 * and log out. Entries that can show a notification badge are rebuilt on every call, using counts
 * from the map passed in. Entries without a badge are built on first use and then reused through
 * lazy properties. getDefaultItems runs the same path with an empty map, so no badge is shown.
 */
package app.profile.menu

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.appearance.AppearanceAvailabilityGate
import app.contextutil.getAppName
import app.education.EducationPromptGate
import app.flags.FeatureFlags
import app.payments2.PaymentAvailability
import app.support.telegram.TelegramChannelLauncher
import app.support.telegram.TelegramChatLauncher
import app.verification.VerificationStatusChecker
import app.whatsnew2.ReviewerModeChecker
import availability.MisaRexAvailability
import com.mimenex.trading.R
import profile.menu.HeaderMenuListItem
import profile.menu.MenuItemType
import profile.menu.MenuListItem
import profile.menu.ProfileMenuListItem
import com.mimenex.trading.modules.marathon.MarathonAvailability
import help.article.HelpCenterLocaleManager
import profile.twofactor.TwoFactorAuthItemProvider
import support.chat.TradingGate

class ProfileMenuItemsProvider(
    private val context: Context,
    private val featureToggle: FeatureFlags,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val userVerificationAvailabilityUseCase: VerificationStatusChecker,
    private val supportAvailabilityUseCase: TradingGate,
    private val whatsNewAvailabilityConfig: ReviewerModeChecker,
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val educationAvailabilityUseCase: EducationPromptGate,
    private val telegramChatUseCase: TelegramChatLauncher,
    private val telegramChannelUseCase: TelegramChannelLauncher,
    private val obriVexAvailabilityUseCase: MisaRexAvailability,
    private val twoFactorAuthAvailabilityConfig: app.auth2.ReviewerModeChecker,
    private val twoFactorAuthMenuItemProvider: TwoFactorAuthItemProvider,
    private val appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
    private val marathonAvailabilityUseCase: MarathonAvailability,
) {

    /**
     * The two section headers belong to the companion object, so every instance and every call
     * adds these same header objects.
     */
    companion object {
        private val helpSection = HeaderMenuListItem(R.string.menu_help)

        private val otherSection = HeaderMenuListItem(R.string.menu_other)
    }

    private fun buildClientAgreementItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_CLIENT_AGREEMENT,
            iconRes = R.drawable.ic_newspaper,
            title = context.getString(R.string.client_agreement),
        )
    }

    private fun buildTelegramChatItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_TELEGRAM_CHAT,
            iconRes = R.drawable.ic_telegram,
            title = context.getString(R.string.telegram),
            description = context.getString(R.string.ask_support_question),
        )
    }

    /**
     * The negative icon and title colours set log out apart from the other entries; buildItems
     * adds it last on every call.
     */
    private fun buildLogOutItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_LOG_OUT,
            iconRes = R.drawable.ic_log_out,
            iconColorRes = R.color.iconNegative,
            title = context.getString(R.string.log_out),
            titleColorRes = R.color.textNegative,
        )
    }

    private fun buildHelpCenterItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_HELP_CENTER,
            iconRes = R.drawable.ic_help_bubble,
            title = context.getString(R.string.help_center),
        )
    }

    private fun buildContactsItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_CONTACTS,
            iconRes = R.drawable.ic_phone_outlined,
            title = context.getString(R.string.contacts),
        )
    }

    private fun buildEducationItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_EDUCATION,
            iconRes = R.drawable.ic_learning_filled,
            title = context.getString(R.string.education_section_title),
        )
    }

    /**
     * The title is formatted by inserting the app name into the string resource.
     */
    private fun buildTelegramChannelItem(): ProfileMenuListItem {
        return ProfileMenuListItem(
            itemType = MenuItemType.PROFILE_TELEGRAM_CHANNEL,
            iconRes = R.drawable.ic_telegram,
            iconColorRes = R.color.brandTelegram,
            title = context.getString(R.string.telegram_title, getAppName(context)),
        )
    }

    /**
     * Each badge-free entry is built once, on first access, and then reused for the life of this
     * provider. Its title string is resolved at that moment, so a later change to the context's
     * resources is not reflected in this instance.
     */
    private val educationItemLazy = lazy { buildEducationItem() }

    private val telegramChannelItemLazy = lazy { buildTelegramChannelItem() }

    private val helpCenterItemLazy = lazy { buildHelpCenterItem() }

    private val telegramChatItemLazy = lazy { buildTelegramChatItem() }

    private val contactsItemLazy = lazy { buildContactsItem() }

    private val clientAgreementItemLazy = lazy { buildClientAgreementItem() }

    private val logOutItemLazy = lazy { buildLogOutItem() }

    /**
     * A badge shows only for a positive count: 3 makes it visible, while 0 or a negative count
     * hides it.
     */
    private val Int.hasNotificationsBadge: Boolean
        get() = this > 0

    private val Int.notificationsBadge: String
        get() = toString()

    /**
     * Each badge-capable builder passes its own MenuItemType, which buildItem uses as the key into
     * the count map.
     */
    private fun buildChatItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_CHAT,
        R.string.chat,
        R.drawable.ic_bubble,
        notificationCountMap
    )

    private fun buildBonusesItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_BONUSES,
        R.string.bonuses,
        R.drawable.ic_gift,
        notificationCountMap
    )

    /**
     * Despite its name, this builds the PROFILE_TOP_TRADERS entry, titled with top_traders_title.
     */
    private fun buildObriVexItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_TOP_TRADERS,
        R.string.top_traders_title,
        R.drawable.ic_medal,
        notificationCountMap
    )

    private fun buildAppearanceItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_APPEARANCE,
        R.string.appearance,
        R.drawable.ic_gear,
        notificationCountMap
    )

    private fun buildCalendarItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_CALENDAR,
        R.string.calendar_title,
        R.drawable.ic_calendar,
        notificationCountMap
    )

    private fun buildWhatsNewItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_WHATS_NEW,
        R.string.whats_new,
        R.drawable.ic_horn,
        notificationCountMap
    )

    private fun buildVerificationItem(
        notificationCountMap: Map<MenuItemType, Int>
    ) = buildItem(
        MenuItemType.PROFILE_VERIFICATION,
        R.string.verification,
        R.drawable.ic_check_shield,
        notificationCountMap
    )

    /**
     * Resolves the title and looks up this entry's count, using 0 when the map has no key for the
     * type. For example, with the map {PROFILE_CHAT to 2}, the chat entry gets badge "2" and the
     * bonuses entry gets 0, so its badge is hidden.
     */
    private fun buildItem(
        itemType: MenuItemType,
        @StringRes titleRes: Int,
        @DrawableRes iconRes: Int,
        notificationCountMap: Map<MenuItemType, Int>
    ): ProfileMenuListItem {
        val title = context.getString(titleRes)
        val badgeCount = notificationCountMap[itemType] ?: 0

        return createItem(itemType, title, iconRes, badgeCount)
    }

    /**
     * notificationCount is always filled with the count as text, even when
     * isNotificationCountVisible is false. For 0, the item carries "0" with its badge hidden.
     */
    private fun createItem(
        itemType: MenuItemType,
        title: String,
        @DrawableRes iconRes: Int,
        badgeCount: Int,
    ): ProfileMenuListItem = ProfileMenuListItem(
        itemType = itemType,
        iconRes = iconRes,
        title = title,
        isNotificationCountVisible = badgeCount.hasNotificationsBadge,
        notificationCount = badgeCount.notificationsBadge
    )

    /**
     * These getters return the cached entries, so repeated calls to buildItems place the same
     * instances in each list.
     */
    private fun getEducationItem() = educationItemLazy.value

    private fun getTelegramChannelItem() = telegramChannelItemLazy.value

    private fun getHelpCenterItem() = helpCenterItemLazy.value

    private fun getTelegramChatItem() = telegramChatItemLazy.value

    private fun getLogOutItem() = logOutItemLazy.value

    private fun getClientAgreementItem() = clientAgreementItemLazy.value

    private fun getContactsItem() = contactsItemLazy.value

    /**
     * Each call returns a new list in this fixed order. Every availability check is run again on
     * each call, so an entry can appear or disappear between calls.
     */
    fun buildItems(notificationCountMap: Map<MenuItemType, Int>): List<MenuListItem> = buildList {
        // The two-factor entry comes from a separate provider that receives the same count map, so
        // its badge follows the same map.
        if (twoFactorAuthAvailabilityConfig.isReviewerModeAvailable()) {
            val twoFactorAuthItem = twoFactorAuthMenuItemProvider.buildMenuItem(notificationCountMap)
            add(twoFactorAuthItem)
        }

        if (userVerificationAvailabilityUseCase.isVerificationEligible()) {
            val verificationItem = buildVerificationItem(notificationCountMap)
            add(verificationItem)
        }

        // The same payments check gates bonuses here and the client agreement entry near the end,
        // so either both appear or neither does.
        if (paymentsAvailabilityUseCase.isAvailable) {
            val bonusesItem = buildBonusesItem(notificationCountMap)
            add(bonusesItem)
        }

        // The calendar entry has no availability check and is always present.
        val calendarItem = buildCalendarItem(notificationCountMap)
        add(calendarItem)

        if (whatsNewAvailabilityConfig.isReviewerModeEnabled()) {
            val whatsNewItem = buildWhatsNewItem(notificationCountMap)
            add(whatsNewItem)
        }

        if (obriVexAvailabilityUseCase.isTradingAllowed()) {
            val obriVexItem = buildObriVexItem(notificationCountMap)
            add(obriVexItem)
        }

        // Education appears only when both checks pass; either one returning false hides it.
        if (educationAvailabilityUseCase.shouldShowPrompt() && marathonAvailabilityUseCase.isAvailableNow()) {
            add(getEducationItem())
        }

        if (telegramChannelUseCase.canOpenChannel()) {
            add(getTelegramChannelItem())
        }

        // The help header is added regardless of the checks that follow. If none of them pass, the
        // header appears with no entries under it.
        add(helpSection)

        if (helpCenterConfig.isHelpCenterAvailable()) {
            add(getHelpCenterItem())
        }

        // The Telegram chat entry is nested inside the support check. It is hidden when support is
        // unavailable, even if canOpenChat would return true.
        if (supportAvailabilityUseCase.isAvailable()) {
            add(buildChatItem(notificationCountMap))
            if (telegramChatUseCase.canOpenChat()) {
                add(getTelegramChatItem())
            }
        }

        if (featureToggle.isContactsEnabled()) {
            add(getContactsItem())
        }

        // The other header, like log out below, is always present. Only appearance and client
        // agreement between them are conditional.
        add(otherSection)

        if (appearanceAvailabilityUseCase.isAppearanceVisible()) {
            val appearanceItem = buildAppearanceItem(notificationCountMap)
            add(appearanceItem)
        }

        if (paymentsAvailabilityUseCase.isAvailable) {
            add(getClientAgreementItem())
        }
        add(getLogOutItem())
    }

    /**
     * With an empty map, every badge count falls back to 0, so all entries show hidden badges. The
     * availability checks still decide which entries appear.
     */
    fun getDefaultItems(): List<MenuListItem> = buildItems(notificationCountMap = emptyMap())

}
