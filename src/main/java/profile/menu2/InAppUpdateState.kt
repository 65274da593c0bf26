/*
 * Holds the card state that InAppUpdateMapper turns into a menu row.
 */
package profile.menu2

import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState as InAppUpdateCardState

data class InAppUpdateState(
    val inAppUpdateCardVO: InAppUpdateCardState,
)
