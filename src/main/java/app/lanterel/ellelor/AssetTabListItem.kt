/*
 * Holds what one asset tab entry displays: icon, name, optional profit text, tab type, and flags
 * for selection, locking and close-button visibility. Its id and isSelected satisfy the
 * Identifiable and Selectable contracts.
 */
package app.lanterel.ellelor

import app.image.UrlImageData
import app.trading.asset.AssetTab
import compose.ext.Identifiable
import compose.ext.Selectable

data class AssetTabListItem(
    override val id: String,
    val assetTab: AssetTab,
    val iconImageData: UrlImageData,
    val name: String,
    val profit: ProfitState?,
    val type: TabType,
    override val isSelected: Boolean,
    val isLocked: Boolean,
    val isCloseButtonVisible: Boolean,
) : Identifiable, Selectable {
    sealed interface ProfitState {
        val profit: String

        data class Normal(override val profit: String) : ProfitState
        /**
         * Besides the profit text, this state carries an end time in milliseconds.
         */
        data class Increased(override val profit: String, val endTimeMs: Long) : ProfitState
    }

    enum class TabType {
        FTT, BLITZ, CFD, DRT
    }
}
