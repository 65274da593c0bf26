/*
 * Turns coupon responses into AvailableBonusItem rows for a bonus list. Each public builder reads
 * the coupon's type string and status, then sends it through the same private helpers for
 * category, label, icon, texts, button and countdown. withLoadingState later refreshes only the
 * loading flag and countdown of an item already built. Every helper that switches on type throws
 * IllegalStateException for a type it does not list. Helpers that need a specific subclass throw
 * IllegalArgumentException through require when the type string and the class disagree. Remaining
 * time and progress are measured against ServerTimeProvider rather than the device clock.
 */
package app.coupons

import android.content.Context
import android.graphics.drawable.Drawable
import app.bonus2.AvailableBonusItem
import app.bonus2.BonusCategory
import app.bonus2.DepositLimitType
import app.bonus2.LimitedContent
import app.contextutil.getQuantityTextWithArgs
import app.contextutil.loadDrawable
import app.datetime.DateUtils2
import app.money.MoneyFormatter
import app.core2.ServerTimeProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import java.util.concurrent.TimeUnit

class ClickStreamMetricMapper(
  private val context: Context,
  private val serverTimeProvider: ServerTimeProvider,
  private val moneyFormatter: MoneyFormatter
) {

  /**
   * These drawables and defaultLabel are loaded once when the mapper is constructed, so getIcon
   * and formatTimeLeft only pick among these fields instead of touching resources per item.
   */
  private val defaultIcon = context.loadDrawable(R.drawable.ic_pattern_circle)
  private val freeDealsIcon = context.loadDrawable(R.drawable.ic_pattern_hexagon)
  private val depositBonusIcon = context.loadDrawable(R.drawable.ic_pattern_triangle)
  private val defaultLabel = context.getString(R.string.d)

  /**
   * For "deposit_free_deals" the header and title depend on status: an "issued" coupon shows the
   * deposit bonus percent, and any other status shows the risk-free trade count and amount.
   */
  fun createRiskFreeTradesItem(
    coupon: DepositRiskFreeTradesCoupon,
    loadingBonuses: Set<String>,
    isEnabled: Boolean
  ): AvailableBonusItem {
    return AvailableBonusItem(
      id = coupon.coupon.id,
      sourceType = getCouponType(coupon),
      timeLimitedType = DepositLimitType.LIMITED,
      name = getTypeLabel(coupon),
      background = getIcon(coupon),
      descriptionHeader = getValueText(coupon),
      descriptionContent = getTitle(coupon),
      hasInformation = true,
      actionButtonText = getButtonText(coupon),
      isInLoadingState = isLoading(coupon, loadingBonuses),
      isEnabled = isEnabled,
      timeLimitedContent = getProgress(coupon)
    )
  }

  /**
   * Suited to "bonus" and "free_deals" coupons, because getValueText has no branch for the
   * remaining types and throws for them.
   */
  fun createCommonItem(
    coupon: CommonCoupon,
    loadingBonuses: Set<String>,
    isEnabled: Boolean
  ): AvailableBonusItem {
    return AvailableBonusItem(
      id = coupon.coupon.id,
      sourceType = getCouponType(coupon),
      timeLimitedType = DepositLimitType.LIMITED,
      name = getTypeLabel(coupon),
      background = getIcon(coupon),
      descriptionHeader = getValueText(coupon),
      descriptionContent = getTitle(coupon),
      hasInformation = true,
      actionButtonText = getButtonText(coupon),
      isInLoadingState = isLoading(coupon, loadingBonuses),
      isEnabled = isEnabled,
      timeLimitedContent = getProgress(coupon)
    )
  }

  /**
   * The header is the bonus percent of the first data entry, and an empty data list makes first()
   * throw NoSuchElementException. Loading is always false here, which is why no loadingBonuses set
   * is taken.
   */
  fun createDepositItem(
    coupon: DepositCoupon,
    isEnabled: Boolean
  ): AvailableBonusItem {
    return AvailableBonusItem(
      id = coupon.coupon.id,
      sourceType = getCouponType(coupon),
      timeLimitedType = DepositLimitType.LIMITED,
      name = getTypeLabel(coupon),
      background = getIcon(coupon),
      descriptionHeader = "+ ${coupon.data.first().bonus}%",
      descriptionContent = getTitle(coupon),
      hasInformation = true,
      actionButtonText = getButtonText(coupon),
      isInLoadingState = false,
      isEnabled = isEnabled,
      timeLimitedContent = getProgress(coupon)
    )
  }

  /**
   * Keeps every other field of the item and recomputes only loading and time left. The coupon
   * passed should therefore be the one the item was built from.
   */
  fun withLoadingState(
    coupon: Coupon,
    bonus: AvailableBonusItem,
    loadingBonuses: Set<String>
  ): AvailableBonusItem {
    return bonus.copy(
      isInLoadingState = isLoading(coupon, loadingBonuses),
      timeLimitedContent = getProgress(coupon)
    )
  }

  private fun getCouponType(coupon: Coupon) = when (coupon.coupon.type) {
    "bonus" -> BonusCategory.BONUS
    "welcome_bonus_deposit" -> BonusCategory.WELCOME_BONUS
    "free_deals" -> BonusCategory.RISK_FREE_TRADES
    "bonus_deposit" -> BonusCategory.DEPOSIT_BONUS
    "deposit_free_deals" -> BonusCategory.DEPOSIT_RISK_FREE_TRADES
    else -> error("Unsupported coupon type: ${coupon.coupon.type}")
  }

  private fun getTypeLabel(coupon: Coupon) = when (coupon.coupon.type) {
    "bonus" -> R.string.bonus_money
    "welcome_bonus_deposit" -> R.string.welcome_bonus
    "free_deals" -> R.string.free_transactions
    "bonus_deposit" -> R.string.coupon
    "deposit_free_deals" -> R.string.free_deals
    else -> error("Unsupported coupon type: ${coupon.coupon.type}")
  }

  private fun getIcon(coupon: Coupon): Drawable = when (coupon.coupon.type) {
    "bonus" -> defaultIcon
    "welcome_bonus_deposit" -> defaultIcon
    "free_deals" -> freeDealsIcon
    "bonus_deposit" -> depositBonusIcon
    "deposit_free_deals" -> defaultIcon
    else -> error("Unsupported coupon type: ${coupon.coupon.type}")
  }

  /**
   * Covers three of the five types: "welcome_bonus_deposit" and "bonus_deposit" reach the error
   * branch.
   */
  private fun getValueText(coupon: Coupon): String {
    return when (coupon.coupon.type) {
      "bonus" -> {
        require(coupon is CommonCoupon)
        val value = coupon.data.amount
        String.format("+ %s", moneyFormatter.formatPlain(value))
      }
      "free_deals" -> {
        require(coupon is CommonCoupon)
        val trades = coupon.data.leverage
        // Leverage is used as the trade count. toInt() picks the plural form, while the
        // unconverted value fills the format argument.
        context.getQuantityTextWithArgs(R.plurals.trades, trades.toInt(), trades)
      }
      "deposit_free_deals" -> {
        require(coupon is DepositRiskFreeTradesCoupon)
        if (coupon.coupon.status == "issued") {
          "+ ${coupon.data.bonus}%"
        } else {
          // A deposit risk-free coupon that is not "issued" must carry riskFreeTrades, otherwise
          // !! throws NullPointerException.
          val trades = coupon.data.riskFreeTrades!!.leverage
          context.getQuantityTextWithArgs(R.plurals.trades, trades.toInt(), trades)
        }
      }
      else -> error("Unsupported coupon type: ${coupon.coupon.type}")
    }
  }

  /**
   * Returns a string resource id, not text. Only a "deposit_free_deals" coupon with status
   * "received" gets the activate label, and every other coupon gets R.string.get.
   */
  private fun getButtonText(coupon: Coupon): Int {
    return if (coupon.coupon.type == "deposit_free_deals" &&
      coupon.coupon.status == "received"
    ) {
      R.string.activate_button
    } else {
      R.string.get
    }
  }

  private fun getTitle(coupon: Coupon): String {
    return when (coupon.coupon.type) {
      "bonus" -> context.getString(R.string.to_real_account)
      "welcome_bonus_deposit" -> context.getString(R.string.to_first_deposit)
      "free_deals" -> {
        require(coupon is CommonCoupon)
        val value = moneyFormatter.format(coupon.data.amount)
        // R.string.each is a format pattern that receives the money-formatted amount.
        String.format(context.getString(R.string.each), value)
      }
      "bonus_deposit" -> context.getString(R.string.to_deposit)
      "deposit_free_deals" -> {
        require(coupon is DepositRiskFreeTradesCoupon)
        if (coupon.coupon.status == "issued") {
          context.getString(R.string.of_deposit)
        } else {
          val riskFreeTrades = coupon.data.riskFreeTrades!!
          context.getString(R.string.of_value, moneyFormatter.format(riskFreeTrades.amount))
        }
      }
      else -> error("Unsupported coupon type: ${coupon.coupon.type}")
    }
  }

  private fun getProgress(coupon: Coupon): LimitedContent {
    val duration = coupon.coupon.validTo.time - coupon.coupon.createdAt.time
    val timeToEnd = coupon.coupon.validTo.time - serverTimeProvider.serverTimeMs
    // This is the share of the coupon's lifetime still remaining. For example, created at 0, valid
    // to 10,000 ms and server time 7,500 gives timeToEnd 2,500 and 25. After expiry timeToEnd
    // turns negative, and so does the percent. If validTo equals createdAt, the Long division
    // throws ArithmeticException.
    val progressPercent = (100 * timeToEnd) / duration
    return LimitedContent(progressPercent.toInt(), formatTimeLeft(timeToEnd))
  }

  private fun formatTimeLeft(timeToEnd: Long): String {
    val timeLeft = DateUtils2.splitDuration(TimeUnit.MILLISECONDS.toSeconds(timeToEnd))
    return when {
      // When at least one day is left, shows the day count followed by defaultLabel. Below a day
      // it falls to hours:minutes, and below an hour to minutes:seconds. For example, 3 hours 5
      // minutes gives "03:05".
      timeLeft.days > 0 -> String.format("%s %s", timeLeft.days, defaultLabel)
      timeLeft.hours > 0 -> String.format("%02d:%02d", timeLeft.hours, timeLeft.minutes)
      else -> String.format("%02d:%02d", timeLeft.minutes, timeLeft.seconds)
    }
  }

  // Deposit risk-free trades coupons only show loading once they have been received.
  private fun isLoading(coupon: Coupon, loadingBonuses: Set<String>): Boolean {
    // Every other type shows loading whenever its id is in loadingBonuses, whatever its status.
    return if (coupon.coupon.type == "deposit_free_deals") {
      coupon.coupon.status == "received" && coupon.coupon.id in loadingBonuses
    } else {
      coupon.coupon.id in loadingBonuses
    }
  }

  companion object
}
