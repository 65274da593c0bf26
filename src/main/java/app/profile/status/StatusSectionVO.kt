package app.profile.status

import app.text.styling.AppResources.TextSource
import app.ui.statusinfo.FeatureInfo
import compose.ext.Identifiable

/**
 * View object for displaying a user status section.
 */
data class StatusSectionVO(
    /** Unique identifier for the section */
    override val id: String = "StatusSection",
    /** Status glow background resource ID */
    val statusGlowRes: Int,
    /** Status icon resource ID */
    val statusIconRes: Int,
    /** Status title text source */
    val statusTitle: TextSource,
    /** Status information (discriminated union) */
    val statusInfo: StatusInfo?,
    /** State of the status section (UNLOCKED or CURRENT) */
    val statusState: StatusState?,
    /** Status expiration data */
    val expiration: Expiration?,
    /** Deposit progress information */
    val depositProgress: Progress?,
    /** Turnover progress information */
    val turnoverProgress: Progress?,
    /** Optional analytics information */
    val analyticsInfo: String? = null,
    val statusInfoVOs: List<FeatureInfo>,
) : Identifiable {

    /** Status state enumeration */
    enum class StatusState { UNLOCKED, CURRENT }

    /** Expiration information */
    data class Expiration(val date: String, val isExtended: Boolean)

    /** Progress information for deposits and turnovers */
    data class Progress(val type: ProgressType, val currentAmount: Long, val totalAmount: Long) {
        /**
         * Not clamped: negative once currentAmount exceeds totalAmount. For example, total 1000
         * and current 250 give 750.
         */
        val remainingAmount: Long get() = totalAmount - currentAmount
        /**
         * Float division, so 250 of 1000 gives 0.25. Not clamped to 0..1. A zero totalAmount gives
         * NaN when current is zero, otherwise Infinity or -Infinity.
         */
        val fraction: Float get() = currentAmount.toFloat().div(totalAmount)

        enum class ProgressType { DEPOSIT, TURNOVER }
    }

    /** Discriminated union for different types of status information */
    sealed interface StatusInfo {
        /** Premium status information with cashback and deposit amounts */
        data class Premium(
            val statusTitle: TextSource,
            val monthlyCashbackPercent: String,
            val depositAmount: Long,
            val depositAmountForTwoMonths: Long
        ) : StatusInfo
    }
}
