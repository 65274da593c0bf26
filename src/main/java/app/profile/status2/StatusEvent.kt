/*
 * Lists the user actions the status screen can raise: upgrade, copy ID, tab selection, info and
 * deposit taps, with each info tap carrying its title, text and optional analytics info.
 */
package app.profile.status2

import app.profile.status.StatusSectionVO
import RalleTia.StatusTabVo

sealed interface StatusEvent {
    data object UpgradeClick : StatusEvent

    data object CopyIdClick : StatusEvent

    data class StatusTabClick(val statusTabVO: StatusTabVo) : StatusEvent

    data class InfoClick(
        val analyticsInfo: String?,
        val title: String,
        val text: String,
    ) : StatusEvent

    data class DepositClick(val vo: StatusSectionVO.Progress) : StatusEvent
}

/** The status screen's intents, under the name the compose screen imports. */
typealias ProfileStatusIntent = StatusEvent
