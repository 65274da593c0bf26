/*
 * Turns a LotteryInfo and a caller-supplied current time in milliseconds into stage flags,
 * countdowns, a timer state and ticket counts. Each stage check compares the time with one
 * timestamp's time value using >=, so a stage counts as reached at its exact instant. The combined
 * checks and the when-blocks below are built on these checks. Nothing is stored, so calls whose
 * results must agree should get the same time value.
 */
package com.mimenex.trading.data.types.lottery

import app.lottery.ui3.LotteryTimer.TimerState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val LotteryInfo.isUserNotRegistered: Boolean get() = !isUserRegistered

/**
 * True only while the user is registered and the ticket issue end has not yet been reached.
 */
fun LotteryInfo.isUserCanGetTickets(currentTimeMs: Long): Boolean =
    isUserRegistered && isTicketIssueActive(currentTimeMs)

fun LotteryInfo.isActivatingAvailableForNotRegisteredUser(currentTimeMs: Long): Boolean =
    isUserNotRegistered && isTicketIssueActive(currentTimeMs)

fun LotteryInfo.isRegistrationClosedForNotRegisteredUser(currentTimeMs: Long): Boolean =
    isUserNotRegistered && isTicketIssueEnded(currentTimeMs)

fun LotteryInfo.isRegistrationStarted(currentTimeMs: Long): Boolean =
    currentTimeMs >= registrationStartAt.time

fun LotteryInfo.isTicketActivationEnded(currentTimeMs: Long): Boolean =
    currentTimeMs >= ticketActivationEndAt.time

fun LotteryInfo.isTicketActivationStarted(currentTimeMs: Long): Boolean =
    currentTimeMs >= ticketActivationStartAt.time

fun LotteryInfo.isTicketActivationNotStarted(currentTimeMs: Long): Boolean =
    !isTicketActivationStarted(currentTimeMs)

fun LotteryInfo.isTicketIssueActive(currentTimeMs: Long): Boolean =
    !isTicketIssueEnded(currentTimeMs)

fun LotteryInfo.isTicketIssueEnded(currentTimeMs: Long): Boolean =
    currentTimeMs >= ticketIssueEndAt.time

fun LotteryInfo.isWinnersAnnounced(currentTimeMs: Long): Boolean =
    currentTimeMs >= prizeDrawAt.time

fun LotteryInfo.isWinnersNotAnnounced(currentTimeMs: Long): Boolean =
    !isWinnersAnnounced(currentTimeMs)

// Time left until the current stage ends; Long.MAX_VALUE ms when the current time is outside every stage.
fun LotteryInfo.getRemainingTimeToNextStage(currentTimeMs: Long): Duration {
    return when {
        // Branches are tried in order, and each upper bound is inclusive, so exactly at
        // ticketActivationStartAt this yields 0. Example: registration has started, activation
        // starts at 1000 and now is 400, which gives 600 ms.
        currentTimeMs <= ticketActivationStartAt.time && isRegistrationStarted(currentTimeMs) -> {
            ticketActivationStartAt.time - currentTimeMs
        }
        currentTimeMs <= ticketIssueEndAt.time && isTicketActivationStarted(currentTimeMs) -> {
            ticketIssueEndAt.time - currentTimeMs
        }
        currentTimeMs <= ticketActivationEndAt.time && isTicketIssueEnded(currentTimeMs) -> {
            ticketActivationEndAt.time - currentTimeMs
        }
        currentTimeMs <= prizeDrawAt.time && isTicketActivationEnded(currentTimeMs) -> {
            prizeDrawAt.time - currentTimeMs
        }
        else -> Long.MAX_VALUE
    }
        .coerceAtLeast(minimumValue = 0L)
        .toDuration(DurationUnit.MILLISECONDS)
}

fun LotteryInfo.getRemainingTimeToWinnersAnnouncement(currentTimeMs: Long): Duration {
    return when {
        // Once prizeDrawAt is reached, the result is Long.MAX_VALUE ms rather than zero, the same
        // value getRemainingTimeToNextStage uses outside every stage.
        isWinnersNotAnnounced(currentTimeMs) -> {
            prizeDrawAt.time - currentTimeMs
        }
        else -> Long.MAX_VALUE
    }
        .coerceAtLeast(minimumValue = 0L)
        .toDuration(DurationUnit.MILLISECONDS)
}

fun LotteryInfo.getTimerType(currentTimeMs: Long): TimerState {
    return when {
        // Order matters here: a registered user past the activation end but before the draw gets
        // WAITING_FOR_PRIZE_DRAW, even though the third branch would also match.
        isTicketActivationEnded(currentTimeMs) && isWinnersNotAnnounced(currentTimeMs) -> {
            TimerState.WAITING_FOR_PRIZE_DRAW
        }
        isUserNotRegistered && isTicketIssueEnded(currentTimeMs) -> {
            TimerState.TICKET_ISSUE_ENDED
        }
        isUserRegistered && isTicketIssueEnded(currentTimeMs) -> {
            TimerState.WAITING_FOR_ACTIVATION_ENDS
        }
        isUserRegistered && isTicketActivationStarted(currentTimeMs) -> {
            TimerState.WAITING_FOR_TICKET_ISSUE_ENDS
        }
        else -> TimerState.WAITING_FOR_ACTIVATION
    }
}

/**
 * Counts as at most one: 1 when activatingTicket is non-null, else 0.
 */
val LotteryInfo.TicketsInfo.activatingCount: Int
    get() = activatingTicket?.let { 1 } ?: 0

val LotteryInfo.TicketsInfo.activatingTicketsCount: Int
    get() = activatingCount + issuedCount

val LotteryInfo.TicketsInfo.totalCount: Int
    get() = activatedCount + activatingCount + deactivatedCount + issuedCount + wonCount

val LotteryInfo.TicketsInfo.activeTicketsCount: Int
    get() = wonCount + activatedCount
