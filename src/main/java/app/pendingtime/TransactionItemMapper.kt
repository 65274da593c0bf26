/*
 * Turns a Transaction into a TransactionDetailVO for a detail screen. It branches first on the
 * type string ("deposit", "withdraw" or anything else). For deposits and withdrawals it then
 * branches on the status string, and each status's header item and action list come from a
 * dedicated injected mapper. toListItem is the only public entry, and most VO fields come from a
 * private helper that reads the same transaction on its own, so helpers share no state and their
 * order does not matter. Deposit-only sums are formatted through MoneyFormatter, and a deposit or
 * withdrawal with an unlisted status throws IllegalStateException.
 */
package app.pendingtime

import app.money.MoneyFormatter
import app.transactions2.isContainsBonuses
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionResourceProvider
import app.transaction.ui.DepositStatusItemMapper
import app.transaction.ui.TransactionItemsMapper
import app.transaction.ui.TransactionMapper
import app.transaction.ui.TransactionRejectedMapper
import app.transaction.ui.WithdrawItemMapper
import app.transaction.ui.WithdrawStatusMapper
import app.transaction.ui.WithdrawTransactionMapper
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.GeneralCouponData
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.WithdrawTransaction
import kotlin.math.abs

/**
 * Holds only injected collaborators. Pending and requested deposits share
 * transactionPendingMapper, and the success status of both types goes through
 * transactionCompletedMapper for the header and transactionSuccessMapper for the list.
 */
internal class TransactionItemMapper(
    private val moneyFormatter: MoneyFormatter,
    private val transactionResourceProvider: TransactionResourceProvider,
    private val transactionIconProvider: TransactionIconProvider,
    private val transactionPendingMapper: DepositStatusItemMapper,
    private val transactionApprovingMapper: WithdrawTransactionMapper,
    private val transactionCompletedMapper: TransactionMapper,
    private val transactionErrorMapper: WithdrawItemMapper,
    private val transactionProcessingMapper: WithdrawStatusMapper,
    private val transactionRejectedMapper: TransactionRejectedMapper,
    private val transactionSuccessMapper: TransactionItemsMapper
) {

    companion object {
        /**
         * Types whose displayName is shown as secondary nameInfo; it must stay in line with the
         * "deposit"/"withdraw" checks in the other helpers.
         */
        private val displayNameTypes = setOf("deposit", "withdraw")
    }

    /**
     * isHelpCenterAvailable only matters for rejected withdrawals, and isVerificationPeriodOver
     * only reaches the pending withdrawal action list. A type string that does not match the
     * object's subclass throws ClassCastException.
     */
    fun toListItem(
        transaction: Transaction,
        isHelpCenterAvailable: Boolean,
        isVerificationPeriodOver: Boolean?
    ): TransactionDetailVO = TransactionDetailVO(
        id = transaction.id,
        typeIcon = resolveIcon(transaction),
        name = resolveHandlerName(transaction),
        nameInfo = resolveDisplayName(transaction),
        currentTransactionStatus = buildStatus(transaction, isHelpCenterAvailable),
        transactionStatuses = buildActions(transaction, isHelpCenterAvailable, isVerificationPeriodOver),
        isSupportButtonVisible = isNotSuccessfulDeposit(transaction),
        amount = buildAmountInfo(transaction),
        couponBonus = buildBonusInfo(transaction),
        riskFreeTrades = buildFreeDealsInfo(transaction),
        total = formatTotalAmount(transaction),
    )

    /**
     * Any type other than deposit or withdraw falls back to the tinted logo.
     */
    private fun resolveIcon(transaction: Transaction) = when {
        transaction.type == "deposit" -> transactionIconProvider.getDepositIcon()
        transaction.type == "withdraw" -> transactionIconProvider.getWithdrawIcon()
        else -> transactionIconProvider.getTintedLogo()
    }

    /**
     * Deposits and withdrawals are named by their handler; any other type uses displayName and
     * throws NullPointerException if it is null.
     */
    private fun resolveHandlerName(transaction: Transaction) = when {
        transaction.type == "deposit" -> (transaction as DepositTransaction).handlerName
        transaction.type == "withdraw" -> (transaction as WithdrawTransaction).handlerName
        else -> transaction.displayName!!
    }

    /**
     * Other types already use displayName as their name, so nameInfo stays null for them to avoid
     * showing it twice.
     */
    private fun resolveDisplayName(transaction: Transaction) = when {
        transaction.type in displayNameTypes -> transaction.displayName
        else -> null
    }

    /**
     * The support button is hidden only for a successful deposit; every withdrawal and every other
     * type shows it, whatever the status.
     */
    private fun isNotSuccessfulDeposit(transaction: Transaction) = !(transaction.type == "deposit" && transaction.status == "success")

    /**
     * "pending" and "requested" give the same header. Withdrawal-only statuses such as "error" or
     * "approved" throw here.
     */
    private fun buildDepositStatus(transaction: DepositTransaction): TransactionDetailItem = when (transaction.status) {
        "success" -> transactionCompletedMapper.toDetailItem(transaction)
        "pending" -> transactionPendingMapper.createStatusItem(transaction)
        "rejected" -> transactionRejectedMapper.buildDepositStatusItem(transaction)
        "requested" -> transactionPendingMapper.createStatusItem(transaction)
        else -> error("Unknown transaction status: ${transaction.status}")
    }

    /**
     * Accepts exactly the same statuses as buildDepositStatus, so a deposit never gets a header
     * without a matching action list.
     */
    private fun buildDepositActions(transaction: DepositTransaction): List<TransactionDetailItem> = when (transaction.status) {
        "success" -> transactionSuccessMapper.depositItems(transaction)
        "pending" -> transactionPendingMapper.createItems(transaction)
        "rejected" -> transactionRejectedMapper.buildDepositItems(transaction)
        "requested" -> transactionPendingMapper.createItems(transaction)
        else -> error("Unknown transaction status: ${transaction.status}")
    }

    /**
     * The pending header uses no transaction data, and the rejected header uses only errorCode
     * plus the help-center flag.
     */
    private fun buildWithdrawStatus(
        transaction: WithdrawTransaction,
        isHelpCenterAvailable: Boolean
    ): TransactionDetailItem = when (transaction.status) {
        "success" -> transactionCompletedMapper.toDetailItem(transaction)
        "pending" -> transactionApprovingMapper.buildApprovingPeriodItem()
        "rejected" -> transactionRejectedMapper.buildErrorItem(transaction.errorCode, isHelpCenterAvailable)
        "error" -> transactionErrorMapper.buildWithdrawStatusItem(transaction)
        "approved" -> transactionProcessingMapper.buildStatusHeader(transaction)
        else -> error("Unknown transaction status: ${transaction.status}")
    }

    /**
     * Must accept the same five statuses as buildWithdrawStatus; the nullable verification flag is
     * passed through only for "pending".
     */
    private fun buildWithdrawActions(
        transaction: WithdrawTransaction,
        isHelpCenterAvailable: Boolean,
        isVerificationPeriodOver: Boolean?
    ): List<TransactionDetailItem> = when (transaction.status) {
        "success" -> transactionSuccessMapper.withdrawItems(transaction)
        "pending" -> transactionApprovingMapper.buildItems(transaction, isVerificationPeriodOver)
        "rejected" -> transactionRejectedMapper.buildTransactionItems(transaction, isHelpCenterAvailable)
        "error" -> transactionErrorMapper.buildWithdrawItems(transaction)
        "approved" -> transactionProcessingMapper.buildStatusItems(transaction)
        else -> error("Unknown transaction status: ${transaction.status}")
    }

    /**
     * Other types always get the completed header, whatever their status.
     */
    private fun buildStatus(
        transaction: Transaction,
        isHelpCenterAvailable: Boolean
    ): TransactionDetailItem = when {
        // The cast relies on the type string matching the subclass.
        transaction.type == "deposit" -> buildDepositStatus(transaction as DepositTransaction)
        transaction.type == "withdraw" -> buildWithdrawStatus(transaction as WithdrawTransaction, isHelpCenterAvailable)
        else -> transactionCompletedMapper.toDetailItem(transaction)
    }

    /**
     * Other types have no action list, and it is empty rather than null.
     */
    private fun buildActions(
        transaction: Transaction,
        isHelpCenterAvailable: Boolean,
        isVerificationPeriodOver: Boolean?
    ): List<TransactionDetailItem> = when {
        transaction.type == "deposit" -> buildDepositActions(transaction as DepositTransaction)
        transaction.type == "withdraw" -> buildWithdrawActions(
            transaction as WithdrawTransaction,
            isHelpCenterAvailable,
            isVerificationPeriodOver
        )
        else -> emptyList()
    }

    /**
     * Deposits show the sum of all credited parts. For example, amount 1000 plus bonus 200 plus
     * free deals of 50 at leverage 10 gives 1000 + 200 + 500 = 1700. Any other type shows its raw
     * amount.
     */
    private fun formatTotalAmount(transaction: Transaction): String {
        if (transaction !is DepositTransaction) {
            return moneyFormatter.formatDisplay(transaction.amount)
        }
        var totalAmount = transaction.amount
        totalAmount += transaction.bonusAmount ?: 0L
        totalAmount += transaction.freeDeals?.let { couponValue(it) } ?: 0L
        return moneyFormatter.formatDisplay(totalAmount)
    }

    /**
     * The return inside run leaves the whole function, so a non-deposit or a missing bonus gives
     * no row. The label is formatted with bonusPercent.
     */
    private fun buildBonusInfo(transaction: Transaction): TransactionDetailSum? = run {
        if (transaction !is DepositTransaction) return null
        val bonusAmount = transaction.bonusAmount ?: return null
        val bonusName = String.format(transactionResourceProvider.getDepositCouponBonus(), transaction.bonusPercent)
        val amount = moneyFormatter.formatDisplay(bonusAmount)
        TransactionDetailSum(bonusName, amount)
    }

    /**
     * The label shows the coupon amount and its leverage, and the value shows their product. For
     * example, 50 at leverage 10 is labelled with 50 and 10 and valued at 500, the same figure
     * added to the total.
     */
    private fun buildFreeDealsInfo(transaction: Transaction): TransactionDetailSum? = run {
        if (transaction !is DepositTransaction) return null
        val amount = transaction.freeDeals ?: return null
        val formattedValue = moneyFormatter.formatDisplay(amount.amount)
        val name = String.format(transactionResourceProvider.freeDealsText, amount.leverage, formattedValue)
        val value = moneyFormatter.formatDisplay(couponValue(amount))
        TransactionDetailSum(name, value)
    }

    /**
     * Shared by formatTotalAmount and buildFreeDealsInfo, so the total and the free-deals row
     * always agree.
     */
    private fun couponValue(coupon: GeneralCouponData): Long {
        return coupon.amount.times(coupon.leverage)
    }

    /**
     * The plain amount row appears only when the deposit has bonuses, as part of the breakdown.
     * abs makes a negative amount display unsigned.
     */
    private fun buildAmountInfo(transaction: Transaction): TransactionDetailSum? = run {
        if (transaction !is DepositTransaction) return null
        if (transaction.isContainsBonuses()) {
            return TransactionDetailSum(transactionResourceProvider.getAmountLabel(), moneyFormatter.formatDisplay(abs(transaction.amount)))
        }
        return null
    }
}
