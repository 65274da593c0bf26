/*
 * Describes the four states the update card can show. Each state fixes, as constants, whether the
 * card, its end icon and its progress are visible. The card view reads these flags before it binds
 * the subtype's own string, drawable and color values. Downloading is the only state that shows
 * progress and hides the end icon, and NotAvailable hides the whole card.
 */
package com.mimenex.trading.modules.profile.inapp.update

sealed interface InAppUpdateState {

    val isProgressVisible: Boolean

    val isEndIconVisible: Boolean

    val isVisible: Boolean

    data object NotAvailable : InAppUpdateState {
        override val isVisible: Boolean = false

        override val isEndIconVisible: Boolean = false

        override val isProgressVisible: Boolean = false
    }

    data class AvailableDownload(
        val descriptionRes: Int,
        val endIconRes: Int,
        val endIconColor: Int,
    ) : InAppUpdateState {
        override val isVisible: Boolean = true

        override val isEndIconVisible: Boolean = true

        override val isProgressVisible: Boolean = false
    }

    /**
     * progressText is the label shown beside the indicator, and progressValue is the value the
     * indicator itself is set to.
     */
    data class Downloading(
        val descriptionRes: Int,
        val progressText: String,
        val progressValue: Int,
    ) : InAppUpdateState {
        override val isVisible: Boolean = true

        override val isEndIconVisible: Boolean = false

        override val isProgressVisible: Boolean = true
    }

    data class AvailableInstall(
        val descriptionRes: Int,
        val endIconRes: Int,
        val endIconColor: Int,
    ) : InAppUpdateState {
        override val isVisible: Boolean = true

        override val isEndIconVisible: Boolean = true

        override val isProgressVisible: Boolean = false
    }
}

/** The card state under the names the update view models use. */
typealias InAppUpdateCardState = InAppUpdateState

typealias InAppUpdateCardVO = InAppUpdateState
