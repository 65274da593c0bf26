/*
 * Pairs one navigation tab item with the badge count the mapper found for it.
 */
package S7gD8B2QutjMYmBjV78Sejo0eFr

import app.navigation.NavigationTabItem

data class LanterelTabVO(val tabItem: NavigationTabItem, val badgeCount: Int)
