/*
 * Settings menu entries, each a singleton object that also serves as a popup type for the menu
 * component.
 */
package settings.menu

import components.menu.PopupType

interface SettingsItem : PopupType {
    data object Appearance : SettingsItem
    data object DeleteProfile : SettingsItem
    data object EditProfile : SettingsItem
    data object NotificationSettings : SettingsItem
    data object TwoFactorAuth : SettingsItem
    data object Verification : SettingsItem
}
