package deposit.offer2

/**
 * ticketPrice is stored as a String, so this type does no arithmetic on it.
 */
data class DepositLotteryInfoVO(
  val isVisible: Boolean,
  val ticketsCount: Int,
  val ticketPrice: String
)

/** The lottery info of a deposit under the name most callers use. */
typealias DepositLotteryInfo = DepositLotteryInfoVO
