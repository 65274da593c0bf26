/*
 * Turns a failed withdraw transaction into timeline status rows: either a three-row list covering
 * creation, hand-off to the payment provider and failure, or a single rejected row. In both, the
 * error text comes from the error mapper, which turns the transaction's error code into title and
 * description resource ids read through the resource provider.
 */
package app.transaction.ui

import app.pendingtime.PendingTimeItem
import app.transaction.providers.ColorResolver
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionErrorMapper
import app.transaction.providers.TransactionErrorMessage
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionResourceProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.WithdrawTransaction

/**
 * Holds no state besides its providers, so its builders may be called in any order and repeatedly.
 */
class WithdrawItemMapper(
    private val dateFormatProvider: TransactionDateFormatter,
    private val iconProvider: TransactionIconProvider,
    private val colorProvider: ColorResolver,
    private val errorMessagesProvider: TransactionErrorMapper,
    private val resourceProvider: TransactionResourceProvider
) {

    /**
     * Every use of the error code passes through here. getErrorDetail reads the title id from the
     * result, and getErrorMessage reads the description id.
     */
    private fun getErrorInfo(code: String?): TransactionErrorMessage =
        errorMessagesProvider.getErrorMessage(code)

    private fun getErrorDetail(errorCode: String?): String {
        val resId = getErrorInfo(errorCode).titleRes
        return resourceProvider.getString(resId)
    }

    private fun getErrorMessage(errorCode: String?): String {
        val resId = getErrorInfo(errorCode).descriptionRes
        return resourceProvider.getString(resId)
    }

    /**
     * The first two rows show completed icons with the accent tint regardless of the error code.
     * Only the third row depends on it, carrying the error title in the negative colour with the
     * longer description below.
     */
    fun buildWithdrawItems(transaction: WithdrawTransaction): List<PendingTimeItem> =
        listOf(
            PendingTimeItem(
                image = iconProvider.getCompletedIcon(),
                tintColor = colorProvider.strokeAccentColor,
                title = resourceProvider.createdStatus,
                subtitle = dateFormatProvider.formatTransactionDate(transaction),
                subtitleColor = colorProvider.textSecondaryColor,
                description = null,
            ),
            PendingTimeItem(
                image = iconProvider.getCompletedIcon(),
                tintColor = colorProvider.strokeAccentColor,
                title = resourceProvider.withdrawStatus1,
                subtitle = resourceProvider.getString(R.string.request_successfully_transferred_to_payment_provider),
                subtitleColor = colorProvider.textSecondaryColor,
                description = null,
            ),
            PendingTimeItem(
                image = iconProvider.getFailureIcon(),
                tintColor = null,
                title = resourceProvider.withdrawStatus5,
                subtitle = getErrorDetail(transaction.errorCode),
                subtitleColor = colorProvider.textNegativeColor,
                description = getErrorMessage(transaction.errorCode),
            ),
        )


    // Builds a rejected status item for a failed withdraw transaction.
    fun buildWithdrawStatusItem(transaction: WithdrawTransaction): PendingTimeItem = PendingTimeItem(
        image = iconProvider.getRejectedIcon(),
        tintColor = null,
        title = resourceProvider.withdrawStatus5,
        subtitle = getErrorDetail(transaction.errorCode),
        subtitleColor = colorProvider.textNegativeColor,
        description = null,
    )
}
