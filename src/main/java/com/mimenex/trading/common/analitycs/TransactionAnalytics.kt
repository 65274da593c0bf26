/*
 * Builds the parameter map for a transaction analytics event: id, type and status always, plus a
 * time_status label when one can be derived. The label compares the server clock from
 * ServerTimeProvider with deadlines from PendingTimeCalculator. Deposits and approved withdrawals
 * are bucketed against a max and a support deadline, and pending withdrawals against processing
 * time plus a user-status duration. Successful withdrawals are compared with a completion
 * deadline. A missing deadline, an unknown type or any other withdrawal status leaves the label
 * out.
 */
package com.mimenex.trading.common.analitycs

import app.pendingtime.PendingTimeCalculator
import app.core2.ServerTimeProvider
import app.status.StatusViewModel
import app.transactions2.processedAtInMillis
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.UserTransaction
import com.mimenex.trading.data.types.WithdrawTransaction
import com.mimenex.trading.data.types.status.UserStatus

class TransactionAnalytics(private val serverTimeProvider: ServerTimeProvider, private val statusUseCase: StatusViewModel) {

    private fun depositTimeStatus(transaction: DepositTransaction): String? {
        val maxDeadline = PendingTimeCalculator.maxDeadline(transaction)
        val supportDeadline = PendingTimeCalculator.supportDeadline(transaction)

        return if (maxDeadline == null || supportDeadline == null) {
            null
        } else {
            // Branches are checked top to bottom, so reaching maxDeadline wins even before
            // supportDeadline. Example with supportDeadline 1000 and maxDeadline 5000: now 800
            // gives limited_support, 3000 gives go_to_support, and 5000 gives
            // exceeded_processing_time.
            when {
                serverTimeProvider.serverTimeMs >= maxDeadline -> TIME_EXCEEDED_PROCESSING
                serverTimeProvider.serverTimeMs <= supportDeadline -> TIME_LIMITED_SUPPORT
                else -> TIME_GO_SUPPORT
            }
        }
    }

    private fun withdrawTimeStatus(transaction: WithdrawTransaction): String? {
        // Status strings are matched exactly; any other status yields no time label.
        return when (transaction.status) {
            "pending" -> pendingWithdrawStatus(transaction)
            "approved" -> approvedWithdrawStatus(transaction)
            "success" -> successWithdrawStatus(transaction)
            else -> null
        }
    }

    private fun pendingWithdrawStatus(transaction: WithdrawTransaction): String? {
        // Null when no user status is available, which leaves time_status unset.
        val deadline = statusUseCase.userStatus?.let { transaction.verificationElapsedMillis(it) }

        return if (deadline == null) {
            null
        } else if (serverTimeProvider.serverTimeMs > deadline) {
            WITHDRAW_EXCEEDED_VERIFICATION
        } else {
            WITHDRAW_WAIT_VERIFICATION
        }
    }

    /**
     * Same bucketing as depositTimeStatus, applied to approved withdrawals.
     */
    private fun approvedWithdrawStatus(transaction: WithdrawTransaction): String? {
        val maxDeadline = PendingTimeCalculator.maxDeadline(transaction)
        val supportDeadline = PendingTimeCalculator.supportDeadline(transaction)

        return if (maxDeadline == null || supportDeadline == null) {
            null
        } else {
            when {
                serverTimeProvider.serverTimeMs >= maxDeadline -> TIME_EXCEEDED_PROCESSING
                serverTimeProvider.serverTimeMs <= supportDeadline -> TIME_LIMITED_SUPPORT
                else -> TIME_GO_SUPPORT
            }
        }
    }

    private fun successWithdrawStatus(transaction: WithdrawTransaction): String? {
        val completed = PendingTimeCalculator.completedDeadline(transaction)
        return if (completed == null) {
            null
        } else {
            // completed is converted with toLong before comparing; an equal time counts as
            // waiting_money_after_completion.
            if (serverTimeProvider.serverTimeMs > completed.toLong()) {
                WITHDRAW_TOO_LONG_AFTER_COMPLETION
            } else {
                WITHDRAW_WAITING_MONEY_AFTER_COMPLETION
            }
        }
    }

    private fun transactionTimeStatus(transaction: Transaction): String? {
        return when (transaction.type) {
            TYPE_DEPOSIT -> {
                // The casts rely on the type string matching the runtime subclass; a mismatch
                // throws ClassCastException.
                depositTimeStatus(transaction as DepositTransaction)
            }
            TYPE_WITHDRAWAL -> {
                withdrawTimeStatus(transaction as WithdrawTransaction)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Verification deadline is the processing time in milliseconds plus the status-dependent
     * duration. For example, processed at 10000 with a 5000 ms duration gives 15000.
     */
    private fun UserTransaction.verificationElapsedMillis(userStatus: UserStatus): Long {
        return processedAtInMillis() + PendingTimeCalculator.statusDurationMillis(userStatus)
    }

    fun transactionParams(transaction: Transaction): Map<String, String> {
        val params = mutableMapOf(
            TRANSACTION_ID to transaction.id,
            TRANSACTION_TYPE to transaction.type,
            TRANSACTION_STATUS to transaction.status
        )
        // time_status is added only when a label can be derived; all values are strings, matching
        // the Map<String, String> return type.
        transactionTimeStatus(transaction)?.let { params.put(TIME_STATUS, it) }
        return params
    }

    companion object {
        private const val TYPE_DEPOSIT = "deposit"
        private const val TYPE_WITHDRAWAL = "withdraw"

        private const val TRANSACTION_ID = "transaction_id"
        private const val TRANSACTION_TYPE = "transaction_type"
        private const val TRANSACTION_STATUS = "transaction_status"
        private const val TIME_STATUS = "time_status"

        private const val TIME_GO_SUPPORT = "go_to_support"
        private const val TIME_EXCEEDED_PROCESSING = "exceeded_processing_time"
        private const val TIME_LIMITED_SUPPORT = "limited_support"
        private const val WITHDRAW_WAITING_MONEY_AFTER_COMPLETION = "waiting_money_after_completion"
        private const val WITHDRAW_TOO_LONG_AFTER_COMPLETION = "too_long_after_completion"
        private const val WITHDRAW_WAIT_VERIFICATION = "waiting_verification"
        private const val WITHDRAW_EXCEEDED_VERIFICATION = "exceeded_verification_time"
    }
}
