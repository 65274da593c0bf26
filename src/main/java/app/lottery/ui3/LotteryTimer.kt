/*
 * Draws a lottery countdown card whose border colour, status text and spacing follow a
 * LotteryTimer value, with a live countdown beneath when an end time is present. LotteryTimer
 * builds the card from the state and hands the end time to Timer, which polls the supplied clock
 * and formats the remainder through the caller's mapTime. Three state-to-resource helpers choose
 * the string and colours, and both colours fade through animateColorAsState when the state
 * changes.
 */
package app.lottery.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mimenex.trading.R
import ElriDex.AppTheme
import app.lottery.ui3.LotteryTimer.TimerState
import app.lottery.ui3.LotteryTimer.TimerState.*
import compose.ext.AnimatedVisibilityByState
import kotlinx.coroutines.delay

@Composable
fun LotteryTimer(vo: LotteryTimer, currentTimeMs: () -> Long, mapTime: (Long) -> String, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier
      .clip(AppTheme.shapes.medium)
      .border(
        AppTheme.borders.regular,
        animateColorAsState(getStrokeColor(vo.state)).value,
        AppTheme.shapes.medium
      )
      .padding(AppTheme.paddings.medium),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Only the prize-draw state adds this small top gap, which slides in and out as the state
    // enters or leaves it.
    AnimatedVisibility(
      visible = vo.state == WAITING_FOR_PRIZE_DRAW,
    ) {
      Spacer(Modifier.height(AppTheme.paddings.small))
    }

    Text(
      text = stringResource(getStatusTextRes(vo.state)),
      modifier = Modifier.fillMaxWidth().animateContentSize(),
      color = animateColorAsState(getTextColor(vo.state)).value,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.timerStatus,
    )

    // The lambda receives endTimeMs as a non-null Long, since Timer requires one.
    AnimatedVisibilityByState(vo.endTimeMs) { endTimeMs ->
      Timer(
        endTimeMs,
        currentTimeMs,
        mapTime,
        Modifier.padding(top = AppTheme.paddings.small)
      )
    }
  }
}

@Composable
private fun Timer(endTimeMs: Long, currentTimeMs: () -> Long, mapTime: (Long) -> String, modifier: Modifier = Modifier) {
  // Keyed on endTimeMs, so a new end time replaces the stored value instead of reusing the old
  // countdown.
  val remainingMs = remember(endTimeMs) {
    mutableLongStateOf(endTimeMs - currentTimeMs())
  }
  // refresh the remaining time every 500 ms until it runs out
  LaunchedEffect(endTimeMs) {
    // An end time already in the past shows its negative remainder once and starts no polling.
    if (remainingMs.value < 0) return@LaunchedEffect
    while (true) {
      delay(500)
      remainingMs.value = endTimeMs - currentTimeMs()
      // The loop stops only after writing the first negative value, so mapTime receives it: end
      // 10_000 with clock 9_000 gives 1_000, then about 500, 0, and finally -500.
      if (remainingMs.value < 0) break
    }
  }
  Text(
    mapTime(remainingMs.value),
    modifier = modifier,
    style = AppTheme.typography.timerValue,
  )
}

/**
 * Every TimerState entry is listed, so adding an entry makes this when fail to compile until it is
 * mapped.
 */
private fun getStatusTextRes(s: TimerState): Int =
  when (s) {
    WAITING_FOR_ACTIVATION -> R.string.lottery_activations_starts_soon_text
    WAITING_FOR_TICKET_ISSUE_ENDS -> R.string.lottery_issue_end_soon_text
    WAITING_FOR_ACTIVATION_ENDS -> R.string.lottery_activation_end_soon_text
    TICKET_ISSUE_ENDED -> R.string.lottery_issue_ended_not_registered_text
    WAITING_FOR_PRIZE_DRAW -> R.string.lottery_activation_ended_text
  }

/**
 * Only WAITING_FOR_PRIZE_DRAW gets the draw stroke; the four other states share the default.
 */
@Composable
private fun getStrokeColor(s: TimerState): Color =
  when (s) {
    WAITING_FOR_ACTIVATION,
    WAITING_FOR_TICKET_ISSUE_ENDS,
    WAITING_FOR_ACTIVATION_ENDS,
    TICKET_ISSUE_ENDED -> AppTheme.colors.timerStrokeDefault
    WAITING_FOR_PRIZE_DRAW -> AppTheme.colors.timerStrokeDraw
  }

@Composable
private fun getTextColor(s: TimerState): Color =
  when (s) {
    WAITING_FOR_ACTIVATION,
    WAITING_FOR_TICKET_ISSUE_ENDS,
    WAITING_FOR_ACTIVATION_ENDS,
    TICKET_ISSUE_ENDED -> AppTheme.colors.timerTextDefault
    WAITING_FOR_PRIZE_DRAW -> AppTheme.colors.timerTextDraw
  }

/**
 * endTimeMs is null when no countdown should appear; state alone picks text and colours.
 */
data class LotteryTimer(
    val state: TimerState,
    val endTimeMs: Long?
) {

    /**
     * Prints the state under the label type instead of the data-class default format.
     */
    override fun toString(): String {
        return "LotteryTimerVO(type=$state, endTimeMs=$endTimeMs)"
    }

    enum class TimerState {
        /**
         * Время до старта розыгрыша активации
         */
        WAITING_FOR_ACTIVATION,

        /**
         * Время до конца выдачи билетов
         */
        WAITING_FOR_TICKET_ISSUE_ENDS,

        /**
         * Время до конца активации билетов
         */
        WAITING_FOR_ACTIVATION_ENDS,

        /**
         * Время до старта розыгрыша призов
         */
        WAITING_FOR_PRIZE_DRAW,

        /**
         * This entry has no end-time comment and maps to the not-registered text.
         */
        TICKET_ISSUE_ENDED
    }
}
