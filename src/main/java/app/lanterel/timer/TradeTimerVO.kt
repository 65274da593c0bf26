/*
 * Holds the values TradeTimer draws: the arc progress and the label text.
 */
package app.lanterel.timer

data class TradeTimerVO(
  val progress: Float,
  val text: String,
)
