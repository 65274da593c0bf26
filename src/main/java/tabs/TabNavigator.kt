/*
 * Names in this package for app.tabs types: four aliases name TextHolder, two name TabNavigator,
 * one names AssetTab.
 */
package tabs

typealias TabNavigator = app.tabs.TabNavigator

typealias TabTitle = app.tabs.TextHolder
typealias TextViewModel = app.tabs.TextHolder
typealias TabTextViewModel = app.tabs.TextHolder
typealias InfoViewModel = app.tabs.TextHolder
typealias TabNavigationController = app.tabs.TabNavigator

typealias AssetTab = app.trading.asset.AssetTab
