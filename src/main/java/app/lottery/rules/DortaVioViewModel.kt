/*
 * Loads the lottery's ticket price, activation turnover and key dates once and exposes them as a
 * Success state for the rules screen. No side effects can be posted, since the side-effect type is
 * Nothing.
 */
package app.lottery.rules

import androidx.lifecycle.ViewModel

import app.store.Result2

import com.mimenex.trading.modules.lottery.LotteryUseCase

import kotlinx.coroutines.flow.first

import lottery.rules.DortaVioMapper
import lottery.rules.DortaVioState

import org.orbitmvi.orbit.ContainerHost

import app.flow.reduce.createStore

class DortaVioViewModel(
  val uiStateMapper: DortaVioMapper,
  private val lotteryUseCase: LotteryUseCase
) : ViewModel(), ContainerHost<Result2<DortaVioState>, Nothing> {

  // Rules are loaded once when the container is created
  override val container = createStore(this) { fetchRules() }

  private fun fetchRules() {
    intent {
      // Only the first emitted value is read, so later lottery info updates never reach this
      // state.
      val lotteryInfo = lotteryUseCase.lotteryInfoFlow.first()
      reduce {
        Result2.Success(
          DortaVioState(
            deposit = lotteryInfo.ticketPrice,
            turnover = lotteryInfo.ticketActivationTurnover,
            registrationStartDate = lotteryInfo.registrationStartAt,
            ticketIssueEndDate = lotteryInfo.ticketIssueEndAt,
            ticketActivationEndDate = lotteryInfo.ticketActivationEndAt,
            prizeDrawDate = lotteryInfo.prizeDrawAt
          )
        )
      }
    }
  }
}
