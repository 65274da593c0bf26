/*
 * Sealed set of three singleton menu row kinds, so `when` over them can be exhaustive.
 */
package app.tournament.balance

sealed interface MenuItemType {

    object PlainItem : MenuItemType
    object DescriptionItem : MenuItemType
    object SettingsItem : MenuItemType
}
