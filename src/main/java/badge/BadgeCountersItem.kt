/*
 * Gives app.badge3.SettingsItem the name BadgeCountersItem in this package.
 */
package badge

typealias BadgeCountersItem = app.badge3.SettingsItem
