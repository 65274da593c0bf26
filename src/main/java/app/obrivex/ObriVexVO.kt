/*
 * Immutable value holding preformatted header texts, the current user's flag, nickname and profit,
 * leaderboard rows and button state.
 */
package app.obrivex

import app.elraren.ElraRenItem
import halloffame.button.HallOfFameButtonState

data class ObriVexVO(
   val header: String,
   val description: String,
   val updateTime: String,
   val userFlagIconRes: Int,
   val userNickname: String,
   val userProfit: String,
   val elraRenAdapterItems: List<ElraRenItem>,
   val hallOfFameButtonVO: HallOfFameButtonState
)
