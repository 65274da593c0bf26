/*
 * Turns Transaction records into TransactionItem rows and builds the empty-state item. Drawables,
 * colours and strings are looked up once in the constructor, and every mapped item shares them, so
 * the same drawable instances are reused across rows. mapTransaction fans out to private helpers
 * that key on the type string, the status string or the Kotlin subtype (DepositTransaction or
 * WithdrawTransaction). A status outside the known set throws IllegalStateException, and no item
 * is produced for that transaction.
 */
package datepicker

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.contextutil.getAppName
import app.contextutil.getColorCompat
import app.contextutil.getTintedDrawable
import app.core2.LogoSet
import app.datetime.DateFormatter
import app.drawables.tint
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.WithdrawTransaction
import java.util.Date
import java.util.concurrent.TimeUnit

class TransactionItemMapper(
  context: Context,
  logoProvider: LogoSet,
  private val moneyFormatter: MoneyFormatter,
  private val dateFormatter: DateFormatter,
) {

  /**
   * SRC_IN keeps the icon's alpha but replaces its colour with the accent colour; only the
   * empty-state item receives it.
   */
  private val iconTintFilter = PorterDuffColorFilter(
    context.getColorCompat(R.color.iconPrimaryAccent),
    PorterDuff.Mode.SRC_IN,
  )

  private val depositIcon = context.getTintedDrawable(R.drawable.ic_transaction_deposit, R.color.iconPositive)
  private val withdrawIcon = context.getTintedDrawable(R.drawable.ic_transaction_withdraw, R.color.iconNegative)
  /**
   * mutate() lets the tint change this drawable without changing others that share the logo's
   * constant state.
   */
  private val logoDrawable = logoProvider.smallLogo.mutate().tint(context.getColorCompat(R.color.iconPrimaryActive))

  private val positiveColor = context.getColorCompat(R.color.iconPositive)
  private val pendingColor = context.getColorCompat(R.color.iconSecondaryActive)
  private val negativeColor = context.getColorCompat(R.color.iconNegative)

  private val depositLabel = context.getString(R.string.deposits)
  private val withdrawalLabel = context.getString(R.string.withdrawal)
  /**
   * Fallback handler name for transactions that are neither DepositTransaction nor
   * WithdrawTransaction.
   */
  private val unknownHandlerName = context.getAppName()
  private val noTransactionsMessage = context.getString(R.string.no_transactions_available)
  private val bonusFormat = context.getString(R.string.deposit_coupon_bonus)

  fun createEmptyItem(): EmptyTransactionsItem {
    return EmptyTransactionsItem(noTransactionsMessage, iconTintFilter)
  }

  /**
   * createdAt is converted from seconds for both the formatted date and timestampMillis, e.g. 90
   * seconds becomes 90000 ms.
   */
  fun mapTransaction(transaction: Transaction): TransactionItem {
    return TransactionItem(
      transactionId = transaction.id,
      transaction = transaction,
      typeIcon = typeIcon(transaction),
      typeName = typeLabel(transaction),
      handlerName = resolveHandlerName(transaction),
      formattedAmount = formatAmount(transaction),
      formattedDate = formatDate(transaction),
      timestampMillis = getCreatedAtMillis(transaction),
      statusIcon = statusIconRes(transaction),
      statusColor = statusColor(transaction),
      bonusAmount = formatBonusAmount(transaction),
      bonusPercent = formatBonusPercent(transaction),
    )
  }

  /**
   * Any type other than deposit or withdraw requires a non-null displayName, or this throws
   * NullPointerException.
   */
  private fun typeLabel(transaction: Transaction): String = when (transaction.type) {
    "deposit" -> depositLabel
    "withdraw" -> withdrawalLabel
    else -> transaction.displayName!!
  }

  private fun formatDate(transaction: Transaction): String {
    val date = Date(getCreatedAtMillis(transaction))
    return dateFormatter.formatDateTimeLong(date)
  }

  /**
   * Types other than deposit or withdraw show the tinted app logo.
   */
  private fun typeIcon(transaction: Transaction): Drawable = when (transaction.type) {
    "deposit" -> depositIcon
    "withdraw" -> withdrawIcon
    else -> logoDrawable
  }

  private fun formatAmount(transaction: Transaction): String {
    return moneyFormatter.format(transaction.amount)
  }

  /**
   * Three status groups: success, waiting (pending, requested, approved) and failed (rejected,
   * error); statusIconRes uses the same grouping and both must change together.
   */
  private fun statusColor(transaction: Transaction): Int = when (transaction.status) {
    "success" -> positiveColor
    "pending",
    "requested",
    "approved",
    -> pendingColor
    "rejected",
    "error",
    -> negativeColor
    else -> error("Unknown transaction status: ${transaction.status}")
  }

  @DrawableRes
  private fun statusIconRes(transaction: Transaction): Int = when (transaction.status) {
    "success" -> R.drawable.ic_check_circle
    "pending",
    "requested",
    "approved",
    -> R.drawable.ic_clock
    "rejected",
    "error",
    -> R.drawable.ic_clear
    else -> error("Unknown transaction status: ${transaction.status}")
  }

  // createdAt is stored in seconds
  private fun getCreatedAtMillis(transaction: Transaction): Long = TimeUnit.SECONDS.toMillis(transaction.createdAt)

  /**
   * Matches on the runtime class, not the type string, so a "deposit"-typed record that is not a
   * DepositTransaction gets the app name.
   */
  private fun resolveHandlerName(transaction: Transaction): String = when (transaction) {
    is DepositTransaction -> transaction.handlerName
    is WithdrawTransaction -> transaction.handlerName
    else -> unknownHandlerName
  }

  /**
   * Every DepositTransaction gets a formatted percent; any other transaction gets null.
   */
  private fun formatBonusPercent(transaction: Transaction): String? {
    return when (transaction) {
      is DepositTransaction -> bonusFormat.format(transaction.bonusPercent)
      else -> null
    }
  }

  /**
   * Null for non-deposits and for deposits whose bonusAmount is null.
   */
  private fun formatBonusAmount(transaction: Transaction): String? {
    if (transaction !is DepositTransaction) return null

    return transaction.bonusAmount?.let {
      moneyFormatter.format(it)
    }
  }

  private companion object
}
