/*
 * Lists the kinds of rows a menu can hold; each MenuListItem reports one of these as its itemType.
 */
package profile.menu

enum class MenuItemType {
    CONTACT_EMAIL_ITEM_TYPE,
    CONTACT_PHONE_ITEM_TYPE,
    /**
     * Default itemType of HeaderMenuListItem.
     */
    HEADER,
    PROFILE_MANAGE_TWO_FACTOR_AUTH,
    PROFILE_VERIFICATION,
    PROFILE_BONUSES,
    PROFILE_CALENDAR,
    PROFILE_WHATS_NEW,
    PROFILE_TOP_TRADERS,
    PROFILE_EDUCATION,
    PROFILE_HELP_CENTER,
    PROFILE_CHAT,
    PROFILE_TELEGRAM_CHAT,
    PROFILE_TELEGRAM_CHANNEL,
    PROFILE_CONTACTS,
    PROFILE_APPEARANCE,
    PROFILE_CLIENT_AGREEMENT,
    PROFILE_LOG_OUT;

    companion object {
        /**
         * Holds every constant except HEADER and the two contact types, so a membership check
         * separates profile action rows from headers and contact rows.
         */
        val PROFILE_MENU_LIST_ITEMS = setOf(
            PROFILE_MANAGE_TWO_FACTOR_AUTH,
            PROFILE_VERIFICATION,
            PROFILE_BONUSES,
            PROFILE_CALENDAR,
            PROFILE_WHATS_NEW,
            PROFILE_TOP_TRADERS,
            PROFILE_EDUCATION,
            PROFILE_HELP_CENTER,
            PROFILE_CHAT,
            PROFILE_TELEGRAM_CHAT,
            PROFILE_TELEGRAM_CHANNEL,
            PROFILE_CONTACTS,
            PROFILE_APPEARANCE,
            PROFILE_CLIENT_AGREEMENT,
            PROFILE_LOG_OUT
        )
    }
}
