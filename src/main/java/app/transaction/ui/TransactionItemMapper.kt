/*
 * Turns failed deposit and user transactions into timeline status rows. Each builder takes icons,
 * colours, titles and dates from the injected providers. Error text comes from one of two places:
 * the error mapper, which gives title and description resource ids for a raw code, or, for user
 * transactions, a match of the code against UserTransaction.ErrorCodeType that picks a
 * rejection-reason string. The builders share no state beyond these providers, so they may be
 * called in any order.
 */
package app.transaction.ui

import androidx.annotation.StringRes
import app.pendingtime.PendingTimeItem
import app.transaction.providers.ColorResolver
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionErrorMapper
import app.transaction.providers.TransactionErrorMessage
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionResourceProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.UserTransaction

/**
 * Maps deposit and user transactions to the [PendingTimeItem] status entries
 * shown for a transaction.
 */
class TransactionItemMapper(
    private val dateFormatProvider: TransactionDateFormatter,
    private val iconProvider: TransactionIconProvider,
    private val colorProvider: ColorResolver,
    private val errorMessagesProvider: TransactionErrorMapper,
    private val resourceProvider: TransactionResourceProvider
) {

    // Builds a rejected status item for the given error code.
    fun buildErrorItem(errorCode: String?, isHelpCenterAvailable: Boolean): PendingTimeItem = PendingTimeItem(
        image = iconProvider.getRejectedIcon(),
        tintColor = null,
        title = resourceProvider.withdrawStatus4,
        subtitle = resolveErrorMessage(errorCode, isHelpCenterAvailable),
        subtitleColor = colorProvider.textSecondaryColor,
        description = null
    )

    /**
     * Matches the code to an enum constant and picks a string id. It fills that string's
     * placeholder only when a value to embed was found. For example, "payment_limits" with the
     * help center available gives the payment-limits string formatted with the about text. With
     * the help center unavailable, the same code gives the default payment-limits string, read
     * without formatting.
     */
    private fun resolveErrorMessage(errorCode: String?, isHelpCenterAvailable: Boolean): String {
        // Matching ignores case. A null code, or one naming no constant, leaves errorCodeType
        // null, which later selects the no-reason string.
        val errorCodeType = errorCode?.let { name ->
            UserTransaction.ErrorCodeType.values()
                .firstOrNull { it.name.equals(name, ignoreCase = true) }
        }

        // TURNOVER gets its embedded value whether or not the help center is available.
        // PAYMENT_LIMITS gets one only when it is, and every other type embeds nothing.
        val helpCenterUrl = when {
            isHelpCenterAvailable && errorCodeType == UserTransaction.ErrorCodeType.PAYMENT_LIMITS ->
                resourceProvider.getPaymentLimitsAbout()
            errorCodeType == UserTransaction.ErrorCodeType.TURNOVER ->
                resourceProvider.turnoverAgreementReason
            else -> null
        }

        // For the two cases that carry a value, the id chosen here is the help-center
        // payment-limits string or the turnover string.
        val messageResId = getRejectionReasonRes(errorCodeType, isHelpCenterAvailable)

        return if (helpCenterUrl == null) resourceProvider.getString(messageResId)
        else resourceProvider.getFormattedString(messageResId, helpCenterUrl)
    }

    /**
     * Title and description lookups both go through this call, so for a given code they come from
     * the same TransactionErrorMessage.
     */
    private fun getErrorInfo(code: String?): TransactionErrorMessage =
        errorMessagesProvider.getErrorMessage(code)

    private fun getErrorMessage(errorCode: String?): String {
        val resId = getErrorInfo(errorCode).descriptionRes
        return resourceProvider.getString(resId)
    }

    @StringRes
    private fun getRejectionReasonRes(
        errorCodeType: UserTransaction.ErrorCodeType?,
        isHelpCenterAvailable: Boolean
    ): Int = when (errorCodeType) {
        // PAYMENT_LIMITS is the only type whose string depends on help-center availability.
        UserTransaction.ErrorCodeType.PAYMENT_LIMITS ->
            if (isHelpCenterAvailable) R.string.transaction_rejectionreason_payment_limits
            else R.string.transaction_rejection_reason_payment_limits_default
        UserTransaction.ErrorCodeType.KYC_REQUIRED -> R.string.transaction_rejectionreason_kyc_required
        UserTransaction.ErrorCodeType.LOW_BALANCE -> R.string.transaction_rejectionreason_low_balance
        UserTransaction.ErrorCodeType.TURNOVER -> R.string.transaction_rejectionreason_turnover
        else -> R.string.transaction_rejectionreason_noreason
    }

    /**
     * Resolves the code through the error mapper, not through ErrorCodeType, so codes outside that
     * enum still get whatever title the mapper gives.
     */
    fun getErrorDetail(errorCode: String?): String {
        val resId = getErrorInfo(errorCode).titleRes
        return resourceProvider.getString(resId)
    }

    /**
     * Unlike buildErrorItem, the subtitle is the mapper's description text for the deposit's code
     * rather than a rejection reason.
     */
    fun buildDepositStatusItem(transaction: DepositTransaction): PendingTimeItem = PendingTimeItem(
        image = iconProvider.getRejectedIcon(),
        tintColor = null,
        title = resourceProvider.withdrawStatus4,
        subtitle = getErrorMessage(transaction.errorCode),
        subtitleColor = colorProvider.textSecondaryColor,
        description = null
    )

    /**
     * Gives a created row with the formatted date in the accent tint, then a failure row. The
     * failure row shows the error title in the negative colour and the longer description below
     * it.
     */
    fun buildDepositItems(transaction: DepositTransaction): List<PendingTimeItem> =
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
                image = iconProvider.getFailureIcon(),
                tintColor = null,
                title = resourceProvider.withdrawStatus4,
                subtitle = getErrorDetail(transaction.errorCode),
                subtitleColor = colorProvider.textNegativeColor,
                description = getErrorMessage(transaction.errorCode),
            )
        )

    /**
     * Builds the list of [PendingTimeItem]s for the given [UserTransaction]:
     * a created entry followed by a rejected entry with the rejection reason.
     */
    fun buildTransactionItems(transaction: UserTransaction, isHelpCenterAvailable: Boolean): List<PendingTimeItem> {

        // Uses the same case-insensitive match as resolveErrorMessage, so the row's link stays
        // consistent with the message chosen for the same code.
        val errorCodeType = transaction.errorCode?.let { name ->
            UserTransaction.ErrorCodeType.values()
                .firstOrNull { it.name.equals(name, ignoreCase = true) }
        }

        // The link is set for PAYMENT_LIMITS only when the help center is available. TURNOVER gets no
        // link, even though its message embeds a value.
        val helpCenterUrl: String? = when {
            isHelpCenterAvailable && errorCodeType == UserTransaction.ErrorCodeType.PAYMENT_LIMITS -> resourceProvider.getPaymentLimitsAbout()
            else -> null
        }

        // The first row's title is withdrawStatus3, not the createdStatus used by the deposit
        // timeline.
        return listOf(
            PendingTimeItem(
                image = iconProvider.getCompletedIcon(),
                tintColor = colorProvider.strokeAccentColor,
                title = resourceProvider.withdrawStatus3,
                subtitle = dateFormatProvider.formatTransactionDate(transaction),
                subtitleColor = colorProvider.textSecondaryColor,
                description = null,
            ),
            PendingTimeItem(
                image = iconProvider.getFailureIcon(),
                tintColor = null,
                title = resourceProvider.withdrawStatus4,
                subtitle = resolveErrorMessage(transaction.errorCode, isHelpCenterAvailable),
                subtitleColor = colorProvider.textSecondaryColor,
                description = null,
                link = helpCenterUrl
            )
        )
    }
}

/** A rejected-timeline row that links to the help center: the link goes to the row's description link. */
private fun PendingTimeItem(
    image: android.graphics.drawable.Drawable,
    tintColor: Int?,
    title: String,
    subtitle: String?,
    subtitleColor: Int,
    description: String?,
    link: String?,
) = app.pendingtime.TransactionDetailStatusVO(
    icon = image,
    progressColor = tintColor,
    name = title,
    description = subtitle,
    descriptionColor = subtitleColor,
    info = description,
    descriptionLink = link,
)
