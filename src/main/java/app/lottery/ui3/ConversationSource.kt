/*
 * Holds ready-made composable lambdas with fixed content and no interaction effects. Three lambdas
 * render labels inside a RowScope, one renders a lottery body from LotteryData sample values, and
 * one stacks an action button per ButtonState inside a ColumnScope. Each lambda must be invoked
 * inside a receiver scope that matches its type, and nothing is shared between them except the
 * LotteryData values.
 */
package app.lottery.ui3

import I1LH611NZr0mg.Kd0gWxppeCqbechkUN4gCRtH2De
import Vc6ofmurrfxWmuY0lmlngIai.BVZqDBHpDcDnJKe1Y1
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.evWq7ToOEBINw
import app.datetime.CountdownFormatter
import util.format.K1WvNSHGB0cI
import com.mimenex.trading.R

object ConversationSource {
    /**
     * The ignore and emptyCallback functions do nothing; they are passed as function references so
     * the body's interactions run without effect.
     */
    private fun ignoreSegment(it: app.lottery.ui.LotteryUiState.ButtonState) { }
    private fun ignoreString(it: String) { }
    private fun ignoreInt(
        @Suppress("UNUSED_PARAMETER") value: Int,
    ) { }
    private fun ignoreSelection(it: app.lottery.ui.LotteryUiState.ButtonState) { }
    private fun emptyCallbackA() { }
    private fun emptyCallbackB() { }
    private fun emptyCallbackC() { }
    private fun emptyCallbackD() { }
    private fun emptyCallbackE() { }
    /**
     * Reads the wall clock on every call, so the timer panel measures against the current moment
     * rather than a fixed instant.
     */
    private fun nowMillis(): Long = System.currentTimeMillis()

    /**
     * Wraps the lottery_show_all_button string resource for use as row content.
     */
    val showAllButton: @Composable RowScope.() -> Unit = {
        K1WvNSHGB0cI(
            BVZqDBHpDcDnJKe1Y1(R.string.lottery_show_all_button),
        )
    }

    /**
     * Same pattern as showAllButton, using the rules string.
     */
    val rules: @Composable RowScope.() -> Unit = {
        K1WvNSHGB0cI(
            BVZqDBHpDcDnJKe1Y1(R.string.if_button_rules),
        )
    }

    val allAbout: @Composable RowScope.() -> Unit = {
        K1WvNSHGB0cI(
            BVZqDBHpDcDnJKe1Y1(R.string.all_about_event),
        )
    }

    // Lottery content filled with sample data and no-op callbacks.
    val timerPanelContent: @Composable () -> Unit = {
        val timer = CountdownFormatter(evWq7ToOEBINw().current)
        val uiState =
            app.lottery.ui.LotteryUiState(
                header = LotteryData.header,
                buttonState =
                    app.lottery.ui.LotteryUiState
                        .ButtonState.JOIN,
                turnover = LotteryData.turnover,
                waitingForPrizeDrawStep = LotteryData.waitingForPrizeDrawStep,
                progress = LotteryData.progress,
                ticketWithGoal = LotteryData.ticketWithGoal,
                showLiveSection =
                    true,
                prizes = LotteryData.prizes,
                dates = LotteryData.dates,
                isRequestingPhone = false,
            )
        LotteryContentBody(
            uiState = uiState,
            nowMillis = ::nowMillis,
            formatCountdown = timer::getTimerFormattedTime,
            formatTurnover = LotteryData::mapProgressLabel,
            onSegmentSelected = ::ignoreSegment,
            onGetLatestClick = ::ignoreString,
            onTicketGoalApply = ::ignoreInt,
            onJoinClick = ::emptyCallbackA,
            onOrderSuccessConsumed = ::emptyCallbackB,
            onCopyReferral = ::emptyCallbackC,
            onCommunicate = ::emptyCallbackD,
            onShowPhoneOverlay = ::emptyCallbackE,
        )
    }

    /**
     * Same pattern again, with the how-it-works string.
     */
    val howItWorks: @Composable RowScope.() -> Unit = {
        K1WvNSHGB0cI(
            BVZqDBHpDcDnJKe1Y1(R.string.if_button_how_it_works),
        )
    }

    /**
     * Iterates ButtonState.entries in declaration order, so a new enum constant adds a preview
     * button automatically.
     */
    val previewList: @Composable ColumnScope.() -> Unit = {
        for (state in app.lottery.ui.LotteryUiState.ButtonState.entries) {
            // Every button uses the no-op ignoreSelection handler and stretches to the full column
            // width.
            ShowActionButton(
                state = state,
                onClick = ::ignoreSelection,
                modifier = Kd0gWxppeCqbechkUN4gCRtH2De.fillMaxWidth(),
            )
        }
    }
}
