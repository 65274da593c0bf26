/*
 * Pairs a navigation tab with its badge count, also named TabBadge.
 */
package app.tabbadge

import app.navigation.TabType

data class TabBadgeVO(
    val tab: TabType,
    val count: Int
)

typealias TabBadge = TabBadgeVO
