/*
 * Both names here stand for the one app.tabs.TabNavigator type.
 */
package tabnavigation

typealias TabNavigationController = app.tabs.TabNavigator

typealias TabNavigationCommand = app.tabs.TabNavigator
