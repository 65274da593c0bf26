/*
 * Two aliases, TabType and TABTYPE, both naming the nested Navigation.TabType.
 */
package app.navigation

typealias TabType = Navigation.TabType

typealias TABTYPE = Navigation.TabType
