/*
 * Lists the one-off snackbar messages the market screen can raise: a bonus received for a benefit
 * type, a downloaded strategy with its content Uri, or a generic error.
 */
package market.ui2

import android.net.Uri
import marketitems.BenefitItem

sealed interface MarketSnackBarEvent {

    data class ShowBonusReceived(val type: BenefitItem.Type) : MarketSnackBarEvent {

        override fun toString() = "ShowBonusReceivedSnackBar(type=$type)"
    }

    data class ShowDownloadedStrategy internal constructor(val contentUri: Uri) : MarketSnackBarEvent {

        override fun toString() = "ShowDownloadedStrategySnackBar(contentUri=$contentUri)"
    }

    object ShowError : MarketSnackBarEvent {

        override fun equals(other: Any?): Boolean = this === other || other is ShowError

        /**
         * There is a single instance, so a fixed hash code stays consistent with equals.
         */
        override fun hashCode(): Int = -2055439869

        override fun toString() = "ShowErrorSnackBar"
    }
}
